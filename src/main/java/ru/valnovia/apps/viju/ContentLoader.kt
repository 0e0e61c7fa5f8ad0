package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

/**
 * Loads the signed-in user's own content, their watching items (continue watching), once sign-in
 * has finished; [reset] drops what was loaded. A failed load leaves the items empty.
 */
class ContentLoader(private val contentRepository: ContentApi) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var job: Job? = null

    private val loadedItems = MutableStateFlow<List<WatchingItem>>(emptyList())

    /** The watching items of the last load; empty before a load and after [reset]. */
    val watchingItems: StateFlow<List<WatchingItem>> = loadedItems

    fun load() {
        job?.cancel()
        job = scope.launch {
            contentRepository.getWatchingItems()
                .catch { loadedItems.value = emptyList() }
                .collect { loadedItems.value = it }
        }
    }

    fun reset() {
        job?.cancel()
        job = null
        loadedItems.value = emptyList()
    }
}

/**
 * The events, read-only, for the screen to collect (the form MainTabsController calls).
 */
fun <T> EventFlow<T>.catch(): ListFlow<T> = asListFlow()
