/*
 * Search screen: it injects its component before attaching, binds the search toolbar, and hands
 * text changes and editor actions to listener objects that get this fragment. It then collects the
 * view model's loading, events, visibility and hint flows for the view's lifetime, which drive the
 * empty-state placeholder, messages and the field hint. setSearchFocus lets other code focus the
 * field or hide the keyboard.
 */
package ru.valnovia.apps.viju

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.search.databinding.SearchToolbarLayoutBinding

class SearchFragment : TabContentFragment() {

    override val params = Params(
        tabContentLayoutId = R.layout.search_toolbar_layout,
        searchBarLayoutId = R.layout.search_skeleton,
        emptyStatePlaceholderLayoutId = R.layout.search_empty_layout,
        layoutNestedScroll = false
    )

    private val searchComponent: SearchComponent by FragmentComponentProviderProperty(
        SearchComponent::class,
        lazy { AppUtils.dependencies(FragmentUtils.componentHolder(this)) as SearchDependencies },
        false
    )

    override fun onAttach(context: Context) {
        // Injects from searchComponent before super.onAttach, so injected members are set before
        // the base class does its attach work.
        inject(searchComponent)
        super.onAttach(context)
    }

    // ======== BINDINGS ========
    private val bindingToolbar by viewBinding(SearchToolbarLayoutBinding::class.java, CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        InsetsPaddingApplier.applyTo(view)
        super.onViewCreated(view, savedInstanceState)
        bindingToolbar.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        with(bindingToolbar) {
            searchView.addTextChangedListener(SearchTextWatcher(this@SearchFragment))

            searchView.setOnEditorActionListener(SearchEditorActionListener(this@SearchFragment))
            // Setting empty text also reaches the text watcher added above, so clearing goes
            // through the same path as typing.
            buttonClearSearch.setOnClickListener { searchView.setText("") }
        }

        with(searchViewModel) {
            collectIn(loading, viewLifecycleOwner, SearchLoadingCollector(this@SearchFragment))

            // Only ShowMessage events are handled, and a message is dropped when the fragment has
            // no context.
            collectIn(events, viewLifecycleOwner) { event ->
                when (event) {
                    is ShowMessage -> context?.run { showMessage(event.message, event.force) }
                }
            }

            // The placeholder shows only when the visibility value equals STUB (true); false hides
            // it.
            collectIn(visibility, viewLifecycleOwner) { contentState ->
                binding.searchEmptyState.root.isVisible = contentState == STUB
            }

            collectIn(hint, viewLifecycleOwner, bindingToolbar.searchView::setHint)
        }
    }

    /**
     * Created lazily by a factory that wraps the component's contentViewModel, so the first access
     * needs searchComponent to resolve.
     */
    internal val searchViewModel: ContentViewModel by viewModels(
        factoryProducer = { ViewModelFactory(searchComponent.contentViewModel()) }
    )

    fun setSearchFocus(focused: Boolean) {
        val searchView = bindingToolbar.searchView
        if (focused) {
            ViewFocusUtils.focusWhenReady(searchView)
        } else {
            ViewFocusUtils.hideKeyboard(searchView)
        }
    }

    private companion object {
        /** The visibility value under which the empty-state placeholder shows. */
        const val STUB = true
    }
}
