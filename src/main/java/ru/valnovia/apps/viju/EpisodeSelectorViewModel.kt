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
    var seasonItems: List<StateUpdate> = emptyList()

    fun loadContent(
        request: ItemKey? = null,
        isReload: Boolean = false,
        notLoader: Boolean = false
    ) {
        // Loading is shown only when nothing is listed yet, so a refresh keeps the current seasons
        // visible.
        if (seasonItems.isEmpty()) {
            stateSource.value = UiState3.Loading
        }
        // Any in-flight load is cancelled before the new one starts.
        loadJob?.cancel()
        loadJob = repository.loadCategories(request)
            .subscribeToAll(
                viewModelScope(),
                onSuccess = LoadContentHandler(isReload, this, notLoader, request),
                onError = LoadErrorHandler(this)
            )
        // Kept so reload() repeats the same request.
        this.lastRequest = request
    }

    fun reload(isReload: Boolean = false) {
        // Emptying the list makes loadContent show Loading again.
        seasonItems = emptyList()
        loadContent(lastRequest, isReload, false)
    }

    fun selectItem(item: StateUpdate) {
        // Choosing the already selected item emits nothing.
        if (item.isSelected) {
            return
        }
        val oldSelectedIndex = seasonItems.indexOfFirst(StateUpdate::isSelected)
        val newSelectedIndex = seasonItems.indexOfFirst { it.id == item.id }
        val oldSelected = seasonItems.getOrNull(oldSelectedIndex)
        val newSelected = seasonItems.getOrNull(newSelectedIndex)
        oldSelected?.isSelected = false
        newSelected?.isSelected = true
        // Emit the deselected row before the newly selected one so both rows update. With no prior
        // selection the index is -1, but oldSelected is then null, so this emit is skipped.
        oldSelected?.let { episodesSource.tryEmit(viewModelScope(), UiUpdateTab(oldSelectedIndex, it)) }
        // Throws if item.id is not in seasonItems, after the old row was already deselected.
        episodesSource.tryEmit(viewModelScope(), UiUpdateTab(newSelectedIndex, requireNotNull(newSelected)))
        selectedSource.tryEmit(viewModelScope(), newSelected)
        selectedItem = newSelected
        onItemSelected(newSelected)
    }

    open fun onItemSelected(selected: StateUpdate) {}

    override fun onModel(model: ParcelableModel) {}

    override fun onContent(content: ProgramContent) {}

    open fun onNavigate(navKey: Int, item: ItemKey) {}

    override fun onMoment(moment: UiVideoMoment) {}
}
