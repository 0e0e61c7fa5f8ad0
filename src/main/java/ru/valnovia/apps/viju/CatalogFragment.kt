/*
 * Shows a catalog screen: a grid of videos with title and action rows, and a strip of fast
 * filters, all fed by CatalogViewModel. The view model comes from a component whose parameters are
 * the router and a filter argument. onCreate restores both adapters' items from the saved bundle,
 * and onSaveInstanceState writes them under the same keys, so those keys must stay in step.
 * onViewCreated wires up the toolbar, the buttons, the grid, scroll elevation and infinite scroll.
 * It then attaches observers to the view model's streams for the view lifecycle and listens for
 * the filter screen's result.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.catalog.databinding.CatalogFragmentLayoutBinding

/**
 * Экран каталога: сетка видео и список быстрых фильтров.
 *
 * [CatalogFragment] использует [CatalogViewModel] для получения списка элементов.
 */
internal class CatalogFragment : Fragment(R.layout.catalog_fragment_layout) {

    companion object

    /**
     * The view binding comes from the fragment's view, so it is only usable while a view exists,
     * from onViewCreated until the view is destroyed.
     */
    val binding by viewBinding<CatalogFragmentLayoutBinding>()

    /**
     * The parameter lambda is wrapped in lazy, so findRouter and requireArguments run only when
     * the component first asks for its parameters, not when the fragment is built.
     */
    private val component: CatalogComponent by FragmentComponentProviderProperty(
        CatalogComponent::class,
        lazy(NullableLambdaWrapper {
            val router = findRouter()
            // If there is no filter argument, UiMultipleFilter.DEFAULT.copyWith() is used, so the
            // view model's Params always get a non-null filter.
            val filter = requireArguments().getParcelable<UiMultipleFilter>("multiple_filter_argument_key")
                ?: UiMultipleFilter.DEFAULT.copyWith()

            componentParamsOf(router, CatalogViewModel.Params(filter))
        }),
        false
    )

    /**
     * The view model is kept in this fragment's own ViewModelStore, and its factory wraps
     * component.viewModelProducer, so the component is only resolved when the view model is first
     * requested.
     */
    val viewModel: CatalogViewModel by createViewModelLazy(
        CatalogViewModel::class,
        ViewModelStoreLambda(FragmentOwnerLambda(this)),
        ViewModelFactoryLambda { component.viewModelProducer }
    )

    /**
     * The grid adapter has three delegates: title rows through ItemDelegateAdapter(0), video cards
     * with a click handler, and action rows with an action handler.
     */
    val videosAdapter by lazy {
        val resourceUtils = component.resourceUtils
        val long2LongDurationFormatter = component.long2LongDurationFormatter

        AdapterDelegatesAdapter<UiCatalogItem>(
            ItemDelegateAdapter(0),
            CatalogItemAdapter(
                resourceUtils,
                long2LongDurationFormatter,
                videoClickHandler = VideoClickHandler(this)
            ),
            CatalogActionItemAdapter(CatalogActionHandler(this))
        )
    }


    /**
     * This is assigned in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemDecoration: InfiniteScrollListener

    /**
     * Each chip in the fast-filter strip gets the view model's resetSelection as its callback.
     */
    private val fastFilterAdapter by lazy {
        val resourceUtils = component.resourceUtils
        AdapterDelegatesAdapter<UiFastFilter>(
            CatalogTapeAdapter(resourceUtils, viewModel::resetSelection)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Items are only restored here after recreation; on a fresh start both adapters stay empty
        // until the observers set up in onViewCreated fill them.
        if (savedInstanceState != null) {
            videosAdapter.setItems(
                savedInstanceState.getParcelableArrayList<UiCatalogItem>("videos_key").orEmpty()
            )
            fastFilterAdapter.setItems(
                savedInstanceState.getParcelableArrayList<UiFastFilter>("fast_filter_list_key").orEmpty()
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // putParcelableArrayList needs an ArrayList, so the current adapter items are converted
        // first, under the keys that onCreate reads.
        outState.putParcelableArrayList("videos_key", videosAdapter.items.toArrayList())
        outState.putParcelableArrayList("fast_filter_list_key", fastFilterAdapter.items.toArrayList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.applyInsetsPaddingSides(InsetSide.TOP)

        val toolbar = binding.toolbar

        toolbar.setOnMenuItemClickListener(CatalogMenuItemClickListener(this))
        // The Int passed to CatalogClickListener selects the action: 0 for the navigation icon, 1
        // for the filter button, 2 for reload.
        toolbar.setNavigationOnClickListener(CatalogClickListener(this, 0))

        // getBoolean returns false when the key is missing, so the back icon is removed unless the
        // caller explicitly asks for it.
        if (!requireArguments().getBoolean("is_show_back_argument_key")) {
            toolbar.navigationIcon = null
        }

        with(binding) {
            buttonFilter.setOnClickListener(CatalogClickListener(this@CatalogFragment, 1))
            buttonReload.setOnClickListener(CatalogClickListener(this@CatalogFragment, 2))
        }

        val recyclerView = binding.recyclerView
        with(recyclerView) {
            setHasFixedSize(true)

            val resourceUtils = component.resourceUtils
            val spanCountDefault = resourceUtils.getInteger(R.integer.catalog_span_count_default)
            val spanCountSingle = resourceUtils.getInteger(R.integer.catalog_span_count_single)

            // The grid starts with spanCountDefault columns, and GridSpanSizeLookup gets both
            // counts so it can size each position.
            layoutManager = GridLayoutManager(requireContext(), spanCountDefault).apply {
                spanSizeLookup = GridSpanSizeLookup(this@CatalogFragment, spanCountSingle, spanCountDefault)
            }
            itemDecoration = addInfiniteScrollDecorator(4, CatalogLoadMoreListener(this@CatalogFragment))
        }


        val toolbarElevation =
            component.resourceUtils.dimensionPixelSize(R.dimen.toolbar_elevation).toFloat()

        with(binding) {
            // Posting the update puts it on the main thread's queue, behind the current layout
            // pass, so the recycler padding is worked out once filterContainer has been measured.
            filterContainer.post(RecyclerPaddingUpdater(this, recyclerView, this@CatalogFragment))

            // Scrolling down applies toolbarElevation and scrolling up resets it, with
            // filterContainer passed in as the view to track.
            recyclerView.setOnScrollCallbacks(
                filterContainer,
                onScrolledDown = ElevationApplier(this, toolbarElevation),
                onScrolledUp = ElevationResetter(this, toolbarElevation)
            )

            recyclerView.h(ElevationScrollListener(recyclerView, this))
        }

        binding.fastFilterRecycler.adapter = fastFilterAdapter

        // Every subscription is bound to viewLifecycleOwner rather than to the fragment, so each
        // view created gets a fresh set of observers.
        with(viewModel) {
            state.collectIn(viewLifecycleOwner, CatalogStateRenderer(this@CatalogFragment))
            videos.collectIn(viewLifecycleOwner, VideosObserver(this@CatalogFragment))
            // Fast filters get new lists through submitList, while sendListEvent sends its lists
            // to handleItems on the same adapter.
            fastFilterList.collectIn(viewLifecycleOwner, fastFilterAdapter::submitList)
            isRefreshing.collectIn(viewLifecycleOwner, RefreshingObserver(this@CatalogFragment))
            clearEvent.collectIn(viewLifecycleOwner, ClearEventObserver(this@CatalogFragment))
            resetSignal.collectIn(viewLifecycleOwner, ResetSignalObserver(this@CatalogFragment))
            sendListEvent.collectIn(viewLifecycleOwner, fastFilterAdapter::handleItems)
            querySubject.collectIn(viewLifecycleOwner, QueryObserver(this@CatalogFragment))
            filterChips.collectIn(viewLifecycleOwner, FilterChipsObserver(this@CatalogFragment))
            selectedFilters.collectIn(viewLifecycleOwner, SelectedFiltersObserver(this@CatalogFragment))
        }

        (parentFragment ?: this).setFragmentResultListener(
            "filter_request_code", MultipleFilterResultHandler(this)
        )
    }

    /**
     * Показать или скрыть шиммер загрузки.
     */
    fun showShimmer(isVisible: Boolean) {
        val shimmer = binding.catalogShimmer
        ViewAnimationUtils.updateVisibility(shimmer, isVisible)
        // Visibility is set first; after that, b() is called when the shimmer is shown and c()
        // when it is hidden.
        if (isVisible) {
            shimmer.b()
        } else {
            shimmer.c()
        }
    }
}
