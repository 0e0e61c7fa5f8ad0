package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

/*
 * What MovieProgressHandler uses of the player's view model (VideoPlayerViewModel) to keep the
 * position of a paused movie or episode on the backend.
 */

/** The context the backend calls run in. */
internal val VideoPlayerViewModel.backgroundContext: CoroutineContext
    get() = dispatcherProvider.io()

/** A watched content's watching item goes: it is no longer continued. */
internal suspend fun VideoPlayerViewModel.markWatched(watchingItemId: String) =
    contentRepository.reportSession(watchingItemId)

/** Runs a save in the view model's scope; a failed save leaves the position as it was. */
internal fun VideoPlayerViewModel.execute(save: Flow<WatchingItem>): Job =
    viewModelScope.launch(backgroundContext) { save.catch { }.collect() }

/** Keeps the position (in milliseconds) reached in a content, by the content's id. */
internal val VideoPlayerViewModel.contentProgressSaver: ProgressSaver
    get() = ProgressSaver { contentId, seconds -> contentRepository.getWatchingItem(contentId, seconds) }

/** Keeps the position (in milliseconds) reached in a content, by its watching item's id. */
internal val VideoPlayerViewModel.watchingProgressSaver: ProgressSaver
    get() = ProgressSaver { watchingItemId, seconds -> contentRepository.getWatchingProgress(watchingItemId, seconds) }

/** Saves a position given in milliseconds as the backend takes it, in seconds. */
internal class ProgressSaver(private val send: (String, Long) -> Flow<WatchingItem>) {
    fun save(id: String, position: Long): Flow<WatchingItem> = send(id, position.millisToSeconds())
}
