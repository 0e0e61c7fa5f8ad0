package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/*
 * The names the full-screen player's time bar listeners (PlayerScrubListener, PlayerSeekListener)
 * and its watch-time handler (WatchTimeHandler) use on the player's view model.
 */

/** The kinds of player under the names the scrub listener reads them by. */
object FullScreenVideoPlayerFactory {
    object Type {
        /** A movie or serial from the catalog. */
        val Catalog: VideoPlayerType = VideoPlayerType.MOVIE_OR_SERIAL

        /** Time-shift TV (a replay of the channel's past programs). */
        val Replay: VideoPlayerType = VideoPlayerType.TV_TIME_SHIFT
    }
}

/** A seek in the player (Streaming_changed_timecode): the content's title, from and to in seconds, its id. */
fun AnalyticsEvent.Companion.Player2(boxId: String, from: Long, to: Long, contentId: String): BaseEvent =
    AnalyticsEvent(boxId, from, to, contentId)

/** The title the player's analytics events name the content by. */
val VideoPlayerViewModel.Params.boxId: String
    get() = title

/** The content's name in the watch-time events (the channel's title for TV). */
val VideoPlayerViewModel.Params.contentName: String
    get() = title

/** The position a scrub of the time bar started at: the pending seek. */
internal var VideoPlayerViewModel.scrubPosition: Long?
    get() = pendingSeekPosition
    set(value) {
        pendingSeekPosition = value
    }

/** Plays (true) or pauses (false) the view model's player. */
internal val VideoPlayerViewModel.playingState: PlayingState
    get() = PlayingState(videoPlayer)

class PlayingState(private val player: PlayerControls) {
    fun set(playing: Boolean) {
        if (playing) player.play() else player.pause()
    }
}

/**
 * Sends [value] from a caller that can't suspend (a view listener): at once when the flow can take
 * it, else once its collectors on the main thread take it.
 */
fun <T> MutableSharedFlow<T>.emitBlocking(value: T) {
    if (!tryEmit(value)) {
        CoroutineScope(Dispatchers.Main.immediate).launch { emit(value) }
    }
}
