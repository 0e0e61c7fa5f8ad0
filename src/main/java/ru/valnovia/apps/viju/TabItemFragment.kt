/*
 * Shows one tab's catalog in a grid RecyclerView. Its view model comes from a DI component built
 * out of the arguments, the preloaded items and providers found up the fragment tree.
 * onViewCreated subscribes handlers to the view model's flows and wires up pagination, scroll
 * listeners, video playback and pull-to-refresh. onStop saves the adapter items into the view
 * model cache and onCreate puts them back, so the list survives recreation for as long as the view
 * model does. Showing or hiding the tab resumes or pauses the moment repository.
 */
package ru.valnovia.apps.viju

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.middleware.tabcontent.databinding.TabItemFragmentLayoutBinding
import ru.vellanix.apps.tv1000play.utils.scrollablevideohelper.ScrollableVideoHelper

/**
 * Фрагмент с содержимым одного таба
 */
class TabItemFragment : Fragment() {

    /**
     * Binds the view returned by onCreateView rather than inflating one, so it is read only once
     * that view exists.
     */
    internal val binding: TabItemFragmentLayoutBinding by viewBinding(CreateMethod.BIND)

    // Параметры компонента: роутер, параметры вьюмодели, источник данных и обработчик колбэков таба
    private val component: TabContentItemComponent by FragmentComponentProviderProperty(
        TabContentItemComponent::class,
        lazy {
            // Runs on the first access to component, for example through the viewModel factory.
            // preloadContents is copied with toList at that moment, so it must already be filled,
            // which TabItemFragmentFactory does right after construction.
            componentParametersOf(
                this@TabItemFragment.router,
                TabContentItemViewModel.Params(
                    requireArguments().getInt(FIRST_PAGE_ARGUMENT_KEY).toPageParam(),
                    requireArguments().getInt(PER_PAGE_ARGUMENT_KEY).toPageParam(),
                    preloadContents.toList(),
                    requireArguments().getParcelable(ADDITION_PARAMS_ARGUMENT_KEY),
                ),
                requireProvider<TabContentDataSourceProvider>().provideDataSource(),
                requireProvider<TabContentCallbackHandlerProvider>().provideCallbackHandler(),
            )
        },
        false
    )

    /**
     * Read only when the component is first built, so later changes to this list do not reach the
     * view model.
     */
    val preloadContents: MutableList<UiCatalogItem> = ArrayList()

    /**
     * The factory comes from component, so the first viewModel access also builds the component.
     */
    internal val viewModel: TabContentItemViewModel by viewModels(
        factoryProducer = { ViewModelProviderFactory(component.viewModelFactory) }
    )

    internal val resourceProvider: ResourcesProvider by lazy { component.resourcesProvider }
    internal val playerHelper by lazy { component.validator }
    /**
     * One instance per fragment, set up in each onViewCreated and released in each onDestroyView.
     */
    private val videoHelper: ScrollableVideoHelper by lazy {
        ScrollableVideoHelper(defaultVideoHelperConfig())
    }
    internal val catalogAdapter by lazy {
        DelegateAdapterBuilder.build(ButtonsDelegateBuilder(this@TabItemFragment))
    }

    /**
     * Null when there is no parent fragment or the parent does not implement TabItemListener.
     */
    internal var listener: TabItemListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? TabItemListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the items onStop stored under CONTENTS_KEY, casting each element to
        // UiCatalogItem. If the key is absent, nothing is restored.
        viewModel.cache.toMap()[CONTENTS_KEY]?.let { state ->
            catalogAdapter.replaceItems((state as List<*>).map { it as UiCatalogItem })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.tab_item_fragment_layout, container, false)
        val emptyLayoutId = requireArguments().getInt(EMPTY_LAYOUT_ID_ARGUMENT_KEY)
        // 0 is what getInt returns when no empty layout was given. Any other id is inflated and
        // attached inside tab_item_empty_container.
        if (emptyLayoutId != 0) {
            inflater.inflate(
                emptyLayoutId,
                view.findViewById(R.id.tab_item_empty_container),
                true
            )
        }
        return view
    }
    override fun onDestroyView() {
        // Releases the helper that onViewCreated set up against this view's recycler.
        videoHelper.release()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires on show and hide transactions, not on lifecycle changes. Hiding
        // pauses the repository and showing resumes it.
        component.momentRepository.apply {
            if (hidden) onPause() else onResume()
        }
    }

    override fun onStop() {
        // Clearing first leaves CONTENTS_KEY as the only cache entry. The items stored here are
        // what onCreate restores after recreation.
        viewModel.cache.clear()
        viewModel.cache[CONTENTS_KEY] = catalogAdapter.items
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewModel) {
            // Every flow is collected against viewLifecycleOwner rather than the fragment, which
            // ties each handler to this view instance.
            stateFlow.collectIn(viewLifecycleOwner, TabStateHandler(this@TabItemFragment))
            contentsFlow.collectIn(viewLifecycleOwner, TrackListAdderFunction(catalogAdapter))
            loadingFlow.collectIn(viewLifecycleOwner, RemoveMessagesFunction(this@TabItemFragment))
            pageFlow.collectIn(viewLifecycleOwner, PageFunction(this@TabItemFragment))
            removeFlow.collectIn(viewLifecycleOwner, LoadingRowRemover(catalogAdapter))
            errorFlow.collectIn(viewLifecycleOwner, ErrorFunction(this@TabItemFragment))
            navigationFlow.collectIn(viewLifecycleOwner, VideoMomentSheetOpener(this@TabItemFragment))
        }
        with(binding.tabItemRecycler) {
            adapter = catalogAdapter
            setHasFixedSize(true)
            val defaultSpan = resourceProvider.getInteger(R.integer.catalog_span_count_default)
            val singleSpan = resourceProvider.getInteger(R.integer.catalog_span_count_single)
            // The grid has defaultSpan columns, and FullSpanLookup receives both span counts from
            // resources to decide each item's width.
            layoutManager = GridLayoutManager(requireContext(), defaultSpan).also { manager ->
                manager.spanSizeLookup = FullSpanLookup(this@TabItemFragment, singleSpan, defaultSpan)
            }
            videoHelper.setup(this, component.momentRepository, lifecycle)
            // When attachPagination triggers with offset 4, the view model loads the next page.
            attachPagination(offset = 4, doPaginate = {
                viewModel.loadMore()
            })
            addOnScrollListener(CallbackPairListener(
                TabsUpdateAction(this@TabItemFragment),
                ShowAction(this@TabItemFragment)
            ))
            addOnScrollListener(ScrollListenerForwarder(this@TabItemFragment))

        }
        // getBoolean returns false for a missing key, which leaves pull-to-refresh disabled.
        val isEnableRefreshing = requireArguments().getBoolean(IS_ENABLE_PULL_TO_REFRESH_ARGUMENT_KEY)
        binding.swipeRefreshLayout.apply {
            isEnabled = isEnableRefreshing
            setOnRefreshListener {
                viewModel.refresh()
            }
        }
        
        component.momentRepository.setLoading(true)
        // Results sent under REMOVE_REQUEST_KEY reach RemoveResultListener once this fragment is
        // at least STARTED.
        setFragmentResultListener(REMOVE_REQUEST_KEY, RemoveResultListener(fragment = this))
    }

    /**
     * CONTENTS_KEY is private and only keys the view model cache. The public keys name the
     * arguments that TabItemFragmentFactory writes.
     */
    companion object {
        private const val REMOVE_REQUEST_KEY = "remove_request_key"

        private const val CONTENTS_KEY = "contents_key"
        const val FIRST_PAGE_ARGUMENT_KEY = "first_page_argument_key"
        const val PER_PAGE_ARGUMENT_KEY = "per_page_argument_key"
        const val EMPTY_LAYOUT_ID_ARGUMENT_KEY = "empty_layout_id_argument_key"
        const val ADDITION_PARAMS_ARGUMENT_KEY = "addition_params_argument_key"
        const val IS_ENABLE_PULL_TO_REFRESH_ARGUMENT_KEY = "is_enable_pull_to_refresh_argument_key"
    }
}

/**
 * Ищет [T] среди самого фрагмента, родительского фрагмента и контекста
 */
private inline fun <reified T : Any> Fragment.requireProvider(): T = when {
    // Checks the fragment itself, then its parent, then its context, so the nearest match wins.
    // With no match, an IllegalStateException names the missing type.
    this is T -> this
    parentFragment is T -> parentFragment as T
    context is T -> context as T
    else -> throw IllegalStateException("Not found [${T::class.simpleName}]!")
}
