/*
 * Holds the season list for an episode picker. loadContent asks the repository for categories and
 * subscribes in the view model scope. Results go to LoadContentHandler and errors to
 * CancellationHandler3; both are given this view model. Selecting an item moves the isSelected
 * flag within seasonItems, then emits row updates and the new selection. List callbacks forward to
 * open hooks that subclasses override.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.viewModelScope

open class EpisodeSelectorViewModel(private val repository: VideoContentRepository) : ViewModelOwner(), ContentCallbacks {
    private var loadJob: CancellableJob? = null
    private var lastRequest: ItemKey? = null
    var selectedItem: StateUpdate? = null
    internal val stateSource = MutableStateFlow<UiState3>(UiState3.Idle)
    val state: StateFlow<UiState3> = stateSource.asStateFlow()
    private val seasonsSource = SingleFlowEvent<List<StateUpdate>>()
    val seasons = seasonsSource.shared
    private val episodesSource = SingleFlowEvent<UiUpdateTab>()
    val episodes = episodesSource.shared
    private val selectedSource = SingleFlowEvent<StateUpdate>()
    val selected = selectedSource.shared
    /**
     * Must hold the current seasons for selectItem to find the old and new rows, and while it is
     * non-empty loadContent skips the Loading state.
     */
    var seasonItems: List<StateUpdate> = emptyList()

    fun loadContent(
        request: ItemKey? = null,
        isReload: Boolean = false,
        notLoader: Boolean = false
    ) {
        // An empty list shows Loading; a refresh over existing seasons leaves the shown content in
        // place.
        if (seasonItems.isEmpty()) {
            stateSource.value = UiState3.Loading
        }
        // Cancels the previous subscription so that only the latest request reaches the handlers.
        loadJob?.cancel()
        loadJob = repository.loadCategories(request)
            .subscribeToAll(
                viewModelScope(),
                onSuccess = LoadContentHandler(isReload, this, notLoader, request),
                onError = CancellationHandler3(this)
            )
        // Kept so that reload can repeat the same request.
        this.lastRequest = request
    }

    fun reload(isReload: Boolean = false) {
        // Clearing first makes loadContent show Loading again.
        seasonItems = emptyList()
        loadContent(lastRequest, isReload, false)
    }

    fun selectItem(item: StateUpdate) {
        if (item.isSelected) {
            return
        }
        // Each changed row is emitted with its index, so only the deselected and newly selected
        // rows need redrawing.
        val oldSelectedIndex = seasonItems.indexOfFirst(StateUpdate::isSelected)
        val newSelectedIndex = seasonItems.indexOfFirst { it.id == item.id }
        val oldSelected = seasonItems.getOrNull(oldSelectedIndex)
        val newSelected = seasonItems.getOrNull(newSelectedIndex)
        oldSelected?.isSelected = false
        newSelected?.isSelected = true
        oldSelected?.let { episodesSource.tryEmit(viewModelScope(), UiUpdateTab(oldSelectedIndex, it)) }
        // Throws IllegalArgumentException if no season in seasonItems has the item's id.
        episodesSource.tryEmit(viewModelScope(), UiUpdateTab(newSelectedIndex, requireNotNull(newSelected)))
        selectedSource.tryEmit(viewModelScope(), newSelected)
        selectedItem = newSelected
        onItemSelected(newSelected)
    }

    open fun onItemSelected(selected: StateUpdate) {}

    /**
     * ContentCallbacks entries route to the open hooks below.
     */
    override fun onModel(model: ParcelableModel) = onMomentAction(model)

    override fun onContent(content: ProgramContent) = onContentSelected(content)

    open fun onNavigate(navKey: Int, item: ItemKey) {}

    override fun onMoment(moment: UiVideoMoment) = onMomentClick(moment)

    /** A moment tapped in one of the lists (onMoment); nothing by default. */
    open fun onMomentClick(moment: UiVideoMoment) {}

    /** The action (menu) of a listed item (onModel); nothing by default. */
    open fun onMomentAction(item: ParcelableModel) {}

    /** A content tapped in one of the lists (onContent); nothing by default. */
    open fun onContentSelected(content: ProgramContent) {}

    /** Hands on a successful load to the lists (LoadContentHandler). */
    internal fun emitSeasons(items: List<StateUpdate>) {
        seasonsSource.tryEmit(viewModelScope(), items)
    }

    companion object {
        /**
         * Static form of [reload] (the compiled default-argument call): bit 1 of [defaults] set means
         * [isReload] keeps its default, false.
         */
        @JvmStatic
        fun reload(model: EpisodeSelectorViewModel, isReload: Boolean = false, defaults: Int = 1, marker: Any? = null) {
            // With defaults left at 1, reload(model, true) still passes false; only an even
            // defaults passes isReload through.
            model.reload(if (defaults and 1 != 0) false else isReload)
        }
    }
}
