/*
 * Hosts the collection tab. It attaches its component on attach, ties the toolbar elevation and
 * the title scroll to the content scroll, and fades two skeleton placeholders in or out to follow
 * the view model's state. The skeleton views are inflated into the tab_shimmer container only
 * after the state collector is registered. Both fields stay null until then, and the safe calls in
 * addSkeletonTransitions let a state that arrives earlier pass without touching them.
 */
package ru.valnovia.apps.viju

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.core.parameter.parametersOf

import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.mycollection.databinding.MyCollectionToolbarLayoutBinding

class MyCollectionFragment : TabContentFragment() {

  override val params = Params(
    toolbarLayoutId = R.layout.my_collection_toolbar_layout,
  )

  private val bindingToolbar by viewBinding(MyCollectionToolbarLayoutBinding::class.java, CreateMethod.BIND)

  private var contentSkeleton: View? = null
  private var momentSkeleton: View? = null

  /**
   * Attaches the component before super.onAttach, so it is registered ahead of the base class's
   * attach handling.
   */
  override fun onAttach(context: Context) {
    attachComponent(collectionComponent)
    super.onAttach(context)
  }

  /**
   * Only forwards the hidden flag to each child fragment; super is not called here.
   */
  override fun onHiddenChanged(hidden: Boolean) {
    childFragmentManager.fragments.forEach { it.onHiddenChanged(hidden) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view.applyInsetsPaddingSides(Side.TOP)

    val elevation = collectionComponent.resourceProvider().getDimension(R.dimen.toolbar_elevation)
    // The result of clampedFactorOf with 0, the toolbar elevation dimension and scrollY sets both
    // the toolbar elevation and the title's scroll, so the two move together as the content
    // scrolls.
    scrollListener = ScrollChangeListener { _, _, scrollY, _, _ ->
      val offset = clampedFactorOf(0, elevation, scrollY)
      bindingToolbar.toolbar.elevation = offset
      bindingToolbar.titleView.scroll(offset)
    }

    collectionViewModel.stateFlow.collectIn(viewLifecycleOwner) { state ->
      bindingToolbar.titleView.text = state.title
      // Content hides both skeletons; Fail and Loading both fade them in.
      when (state) {
        is MyCollectionState.Content -> {
          addSkeletonTransitions(content = false, moments = false)
        }
        is MyCollectionState.Fail -> {
          addSkeletonTransitions(content = true, moments = true)
        }
        MyCollectionState.Loading -> {
          addSkeletonTransitions(content = true, moments = true)
        }
      }
    }
    val parent = requireView().findViewById<ViewGroup>(R.id.tab_shimmer)
    contentSkeleton = inflateSkeleton(
      layout = R.layout.my_collection_content_skeleton_layout,
      rootId = R.id.my_collection_content_skeleton,
      parent,
    )
    // Starts fully transparent, so the first transition fades it in from alpha 0.
    momentSkeleton = inflateSkeleton(
      layout = R.layout.my_collection_moment_skeleton_layout,
      rootId = R.id.my_collection_moment_skeleton,
      parent,
    ).also { it.alpha = 0F }
  }

  private fun addSkeletonTransitions(content: Boolean, moments: Boolean) {
    contentSkeleton?.transitionVisibility(visible = content, maxAlpha = 1f, minAlpha = 0f)
    momentSkeleton?.transitionVisibility(visible = moments, maxAlpha = 1f, minAlpha = 0f)
  }

  fun inflateSkeleton(@LayoutRes layout: Int, @IdRes rootId: Int, parent: ViewGroup): View {
    // With parent as root and no attachToRoot argument, the inflated layout is attached to parent
    // and parent is returned, so findViewById looks up rootId inside parent.
    return LayoutInflater.from(context).inflate(layout, parent).findViewById(rootId)
  }

  companion object

  private val collectionComponent by FragmentComponentProviderProperty(
    MyCollectionComponent::class,
    lazy { parametersOf() },
    false,
  )
  /**
   * Created lazily from the component on first use, which is the state collection in
   * onViewCreated.
   */
  private val collectionViewModel by lazy { collectionComponent.viewModel() }
}
