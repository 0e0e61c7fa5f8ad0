/*
 * Hosts a recycler of tab items driven by a view model, with optional toolbar, skeleton and empty
 * layouts inflated into fixed containers. The component must be assigned before viewModel, data,
 * state or tabContentHandler are first read, because each of them is taken from it. On state save
 * the tab items are stored as a parcelable list without their preloaded content, and onCreate puts
 * that list back into the adapter. List scroll callbacks are handled here: reaching the first item
 * reloads the content, and scroll events pass to an optional outer listener.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.vellanix.apps.tv1000play.middleware.tabcontent.databinding.TabContentFragmentLayoutBinding
import ru.valnovia.apps.viju.ScreenRouter.Navigation

public open class TabContentFragment : Fragment(), RecyclerScrollListener, TabContentHost,
    StateProvider, TabContentDataSourceProvider, TabContentCallbackHandlerProvider {

    // Dependencies
    lateinit var component: ScreenDependencies2

    /**
     * Null by default, and then onCreateView inflates none of the optional layouts; subclasses
     * override it to supply them.
     */
    public open val params: Params? = null

    /**
     * Read from component once, on first access; reading it before component is assigned throws.
     */
    internal val viewModel: EpisodeSelectorViewModel by lazy { component.resources }
    protected val data: VideoContentRepository by lazy { component.presenter }
    /**
     * Created on first use, so onCreate can fill it from saved state before any view exists;
     * onViewCreated later attaches it to the recycler.
     */
    internal val tabsAdapter: AdapterDelegatesAdapter<StateUpdate> by lazy {
        TabDelegatesFactory(this).tabsAdapter()
    }
    /**
     * Unlike the lazy properties above, this and tabContentHandler are read from component on
     * every access.
     */
    override val state: Navigation
        get() = component.navigation
    override val tabContentHandler: TabContentHandler
        get() = component.tabContentHandler

    /** The source of the tab lists this fragment hosts (TabItemFragment asks its parent for it). */
    override fun provideDataSource(): VideoContentRepository = data

    /** The callbacks of the tab lists this fragment hosts. */
    override fun provideCallbackHandler(): TabContentHandler = tabContentHandler

    /**
     * Bound to the fragment's view, so it can be used only once onCreateView has returned a view.
     */
    internal val binding: TabContentFragmentLayoutBinding by viewBinding()
    /**
     * Outer listener that receives forwarded scroll events; while it is null, those events are
     * dropped.
     */
    public var scrollListener: RecyclerView.OnScrollListener? = null

    public override fun onFirstItemVisible() {
        viewModel.reload(ignoreOtherLoader = true)
    }

    public override fun onLastItemVisible() {
        binding.tabRecycler.onLastItemVisible({}, {})
    }

    public override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        // A null recycler view is not forwarded.
        recyclerView?.let { scrollListener?.onScrolled(it, dx, dy) }
    }

    // Shows the skeleton and runs its shimmer only while it is visible
    internal fun showShimmer(isVisible: Boolean) {
        val shimmer = binding.tabShimmer
        shimmer.fadeVisibility(isVisible)
        if (isVisible) {
            shimmer.startShimmer()
        } else {
            shimmer.stopShimmer()
        }
    }

    public override fun onAttached() {
        binding.tabRecycler.onAttached({}, {})
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tabs are restored only when the fragment is recreated; a missing list restores as empty
        // and replaces whatever the adapter held.
        if (savedInstanceState != null) {
            tabsAdapter.replaceItems(
                savedInstanceState.getParcelableArrayList(TABS_KEY) ?: emptyList()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment framework adds the returned root to the
        // container itself.
        val root = inflater.inflate(R.layout.tab_content_fragment_layout, container, false)

        val toolbarLayoutId = params?.toolbarLayoutId
        val skeletonLayoutId = params?.skeletonLayoutId
        val emptyLayoutId = params?.emptyLayoutId

        // Each optional layout is inflated into its own container and attached there; a null id
        // leaves that container empty.
        if (toolbarLayoutId != null) {
            inflater.inflate(toolbarLayoutId, root.findViewById(R.id.toolbar_container), true)
        }
        if (skeletonLayoutId != null) {
            inflater.inflate(skeletonLayoutId, root.findViewById(R.id.tab_shimmer), true)
        }
        if (emptyLayoutId != null) {
            inflater.inflate(emptyLayoutId, root.findViewById(R.id.empty_container), true)
        }
        return root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Preloaded content is not kept in the saved state
        val array = ArrayList(
            tabsAdapter.items.map { tab ->
                StateUpdate(
                    title = tab.title,
                    id = tab.id,
                    position = tab.position,
                    preloadContent = emptyList(),
                    offset = tab.offset,
                    itemKey = tab.itemKey,
                    isSelected = tab.isSelected
                )
            }
        )
        // Saved under the same key that onCreate reads back.
        outState.putParcelableArrayList(TABS_KEY, array)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.buttonReload.setOnClickListener(SendClickListener(this))
        binding.tabRecycler.adapter = tabsAdapter

        // Each of the four streams gets its own observer, tied to viewLifecycleOwner rather than
        // to the fragment itself.
        viewModel.state.observeIn(viewLifecycleOwner, TabStateObserver(this))

        viewModel.seasons.observeIn(viewLifecycleOwner, TabSeasonsObserver(this))

        viewModel.episodes.observeIn(viewLifecycleOwner, TabEpisodesObserver(this))

        viewModel.selected.observeIn(viewLifecycleOwner, TabSelectionObserver(this))
    }



    /**
     * Any layout id left null skips its inflation in onCreateView, and pull to refresh is on
     * unless it is set to false.
     */
    public data class Params(
        val toolbarLayoutId: Int? = null,
        @LayoutRes val skeletonLayoutId: Int? = null,
        @LayoutRes val emptyLayoutId: Int? = null,
        val isEnablePullToRefresh: Boolean = true,
    ) {
        /**
         * The form the search screen gives: its toolbar, the skeleton of its results, its empty
         * state, and whether the lists take part in nested scrolling (pull to refresh).
         */
        constructor(
            tabContentLayoutId: Int,
            searchBarLayoutId: Int,
            emptyStatePlaceholderLayoutId: Int,
            layoutNestedScroll: Boolean,
        ) : this(
            toolbarLayoutId = tabContentLayoutId,
            skeletonLayoutId = searchBarLayoutId,
            emptyLayoutId = emptyStatePlaceholderLayoutId,
            isEnablePullToRefresh = layoutNestedScroll,
        )
    }

    public companion object {
        /**
         * The bundle key shared by onSaveInstanceState and onCreate for the tab list.
         */
        private const val TABS_KEY = "tabs_key"
    }
}
