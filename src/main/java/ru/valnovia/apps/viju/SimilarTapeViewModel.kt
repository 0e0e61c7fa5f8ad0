/*
 * Loads pages of videos related to one content id and publishes them, with loading state, a title
 * and refresh-row events, as flows for the screen. The init block starts the first page load and
 * emits the title string. A refresh item can be toggled: enabling pushes a new RefreshItem into
 * the item stream and counts it, disabling emits an unsubscribe event, and notifySelectionChanged
 * sends an update built from the current count.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class SimilarTapeViewModel(
        internal val params: ScreenParams,
        private val analytics: Analytics2,
        private val resources: ResourcesProvider,
        private val contentLoader: VideoSearchSource,
        internal val contentMapper: WatchingItemsMapper
) : ViewModel() {

    data class SetItems(val items: List<out ListFactory>, val isClear: Boolean)

    class ScreenParams(
            val contentId: String?,
            val contentName: String?,
            val typeContent: ContentKind
    )

    internal val loadingState = MutableStateFlow<LoadState2>(LoadState2.Idle)

    val loadingStateFlow: StateFlow<LoadState2> = loadingState.asStateFlow()

    internal val itemsChannel = eventFlow<SetItems>()

    val itemsFlow: SharedFlow<SetItems> = itemsChannel.asSharedFlow()

    private val refreshChannel = eventFlow<Any>()

    val refreshFlow: SharedFlow<Any> = refreshChannel.asSharedFlow()

    private val selectionChannel = eventFlow<UpdateItem>()

    val selectionFlow: SharedFlow<UpdateItem> = selectionChannel.asSharedFlow()

    private var unsubscribeChannel = eventFlow<Unit>()

    val unsubscribeFlow: SharedFlow<Unit> = unsubscribeChannel.asSharedFlow()

    private val titleChannel = eventFlow<String>()

    val titleFlow: SharedFlow<String> = titleChannel.asSharedFlow()

    /**
     * Counts enables minus disables; its value minus one is what notifySelectionChanged passes to
     * UpdateItem.
     */
    private var selectionDepth = 0

    private var activeSelection: RefreshItem? = null

    /** The analytics the screen's item clicks are reported to. */
    internal val store: Analytics2
        get() = analytics

    internal var currentPage: Int = 1

    internal var loadedCount: Int = 0

    internal var isFirstLoad = true

    /**
     * Without an argument it loads currentPage; page 1 resets the loading state to Idle first, and
     * both the collector and the error handler receive the page number.
     */
    fun loadPage(page: Int = currentPage) {
        if (page == 1) loadingState.tryEmit(LoadState2.Idle)
        val videos = contentLoader.searchVideos(params.contentId, page, 10, 100)
        SimilarVideosFlow(videos)
                .subscribeWithCallbacks(
                        scope = viewModelScope,
                        onNext = SimilarPageCollector(this, page),
                        onError = SimilarPageErrorHandler(page, this)
                )
    }

    fun toggleSelection(enable: Boolean, isFirstLoad: Boolean) {
        if (enable) {
            val selection = activeSelection?.let { RefreshItem(isFirstLoad) } ?: RefreshItem(isFirstLoad)
            itemsChannel.emitIn(viewModelScope, SetItems(listOf(selection), false))
            // Example: enabling twice gives depth 2; one disable brings it to 1 and clears
            // activeSelection, so a second disable changes nothing and the depth stays at 1.
            selectionDepth++
            activeSelection = selection
        } else if (activeSelection != null) {
            unsubscribeChannel.emitIn(viewModelScope, Unit)
            selectionDepth--
            activeSelection = null
        }
    }

    fun notifySelectionChanged(isFirstLoad: Boolean) {
        if (activeSelection != null) {
            // Nothing is sent unless a refresh item is active; with depth 1 UpdateItem receives 0.
            selectionChannel.emitIn(viewModelScope, UpdateItem(selectionDepth - 1, RefreshItem(isFirstLoad)))
        }
    }

    init {
        // Runs after every property above is initialized, so currentPage is already 1 and the
        // first page loads.
        loadPage()

        val text = resources.getString(R.string.similar__title)
        titleChannel.tryEmit(text)
    }
}
