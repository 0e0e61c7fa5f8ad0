/*
 * Shows a paginated grid of content similar to a given item. The component is built lazily from
 * the fragment arguments and router, and it supplies the view model factory plus the image loader
 * and formatter for the adapter. onViewCreated sets up the grid and pagination, then hands each
 * view model flow to a small handler object that holds this fragment, which is why binding,
 * adapter, viewModel and scrollListener are internal. isReady routes back navigation through the
 * view model.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.similar.databinding.SimilarFragmentBinding
import org.koin.core.parameter.parametersOf

class SimilarContentFragment : Fragment(R.layout.similar_fragment), StateChecker {

    /**
     * BIND attaches to the view already inflated from the layout passed to the Fragment
     * constructor.
     */
    internal val binding by viewBinding<SimilarFragmentBinding>(CreateMethod.BIND)
    private val component by FragmentComponentProviderProperty(
        SimilarComponent::class,
        lazy {
            AppUtils.parametersOf(
                getRouter(),
                SimilarTapeViewModel.ScreenParams(
                    requireArguments().getString("content_id_argument").orEmpty(),
                    requireArguments().getString("video_name_key").orEmpty(),
                    ContentType.values()[requireArguments().getInt("type_content_key")]
                )
            )
        },
        false
    )
    internal val viewModel by viewModels<SimilarTapeViewModel> { ViewModelFactory(component.viewModelProvider()) }
    internal val adapter by lazy {
        DelegateAdapter(
            CatalogItemAdapter(
                component.imageLoader(),
                component.itemFormatter(),
                onItemClick = VideoSelectedAction(this)),
            FooterItemAdapter(FooterItemAction(this)),
        )
    }
    /**
     * Assigned in onViewCreated; reading it earlier throws.
     */
    internal lateinit var scrollListener: InfiniteScrollListener

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.applyInsetsPadding()
        binding.apply {
            recyclerView.run {
                setHasFixedSize(true)
                val columnsCount: Int =
                    resources.getInteger(R.integer.similar_content_span_count_default)
                adapter = this@SimilarContentFragment.adapter
                layoutManager = GridLayoutManager(requireContext(), columnsCount).apply {
                    // Uses the same column count as the grid so that the lookup's span sizes match
                    // the layout.
                    spanSizeLookup = AdapterSpanSizeLookup(this@SimilarContentFragment.adapter, columnsCount)
                }

                scrollListener = attachPagination(4, ProgressIncrementAction(this@SimilarContentFragment))
            }
            viewModel.run {
                itemsFlow.collectIn(viewLifecycleOwner, EventForwarder(this@SimilarContentFragment))
                refreshFlow.collectIn(viewLifecycleOwner, ResetCounterAction2(this@SimilarContentFragment))
                titleFlow.collectIn(viewLifecycleOwner, ToolbarTitleSetter(this@SimilarContentFragment))
                selectionFlow.collectIn(viewLifecycleOwner, ProgressUpdateHandler(this@SimilarContentFragment))
                unsubscribeFlow.collectIn(viewLifecycleOwner, RemoveLikedMomentsAction(this@SimilarContentFragment))
                loadingStateFlow.collectIn(viewLifecycleOwner, LoadingStateAction(this@SimilarContentFragment))
            }
            // Back and reload presses are delegated to the view model rather than handled here.
            toolbar.setNavigationOnClickListener { viewModel.onBackPress() }
            buttonReload.setOnClickListener { viewModel.onReloadPress() }
        }
    }

    /**
     * Always reports ready after sending a back command through the view model.
     */
    override fun isReady(): Boolean {
        viewModel.contentMapper.send(NavigationCommands.back())
        return true
    }

    internal fun setShimmerLoading(isLoading: Boolean) {
        binding.cardShimmer.apply {
            animateVisibility(isLoading)
            // The shimmer runs only while the card is visible, so it is stopped when loading ends.
            if (isLoading) startShimmer() else stopShimmer()
        }
    }
}
