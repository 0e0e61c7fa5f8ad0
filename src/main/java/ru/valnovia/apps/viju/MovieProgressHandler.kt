/*
 * Reacts to the player's boolean flag. Only on false, and only for movie or serial content, it
 * compares the playback position with the duration to decide whether to mark the item watched or
 * to save its progress.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * A movie progress handler.
 */
public class MovieProgressHandler internal constructor(private val player: VideoPlayerViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        when (p1) {
            false -> {
                player.run {
                    when (params.contentType) {
                        PlayerContentType.MOVIE_OR_SERIAL -> {
                            val mediaDuration = videoPlayer.duration
                            val mediaPosition = videoPlayer.currentPosition
                            val id = watchingItem?.id.orEmpty()
                            val contentId = params.contentId.orEmpty()
                            // An item counts as watched at 95 percent or more: with a duration of
                            // 100000, position 95000 counts as watched and 94999 does not.
                            val notWatched = mediaPosition < (mediaDuration * 0.95f)
                            when {
                                // A watched item with an id is marked off the main thread. A
                                // watched item without an id falls through to the else branch and
                                // records nothing.
                                !notWatched && id.isNotEmpty() ->
                                    viewModelScope.launch(backgroundContext) {
                                        markWatched(id)
                                    }
                                // When there is no watching item id, progress is saved against the
                                // content id instead.
                                notWatched && (watchingItem == null || id.isEmpty()) ->
                                    execute(
                                        contentProgressSaver.save(
                                            contentId,
                                            mediaPosition,
                                        ),
                                    )
                                // The remaining case is an unwatched item with an id, so its
                                // progress is saved under that id.
                                notWatched -> execute(watchingProgressSaver.save(id, mediaPosition))
                                else -> Unit
                            }
                        }
                        else -> Unit
                    }
                }
            }
            // True is ignored, so nothing is saved for that state.
            true -> Unit
        }
    }
}
