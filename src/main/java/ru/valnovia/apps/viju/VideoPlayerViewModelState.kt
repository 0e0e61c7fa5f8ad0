package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.MutableSharedFlow

/*
 * State types of the full-screen player's view model (VideoPlayerViewModel), under the names its
 * helpers use.
 */

/** The kind of player (movie or serial, live TV, time-shift TV). */
typealias PlayerContentType = VideoPlayerType

/** The kind of player the screen was opened for. */
val VideoPlayerViewModel.Params.contentType: PlayerContentType
    get() = typeVideoPlayer

/** The id of the content (movie or episode) being played. */
val VideoPlayerViewModel.Params.itemId: String?
    get() = contentId

/**
 * Sends [value] without suspending, as Channel.trySend does; false when the flow could not take it.
 */
fun <T> MutableSharedFlow<T>.trySend(value: T): Boolean = tryEmit(value)

/**
 * The events the player screen's time texts are driven by.
 */
object PlayerUiEvent {
    /**
     * The times shown while the time bar is scrubbed: the scrubbed position, the duration, the time
     * left, and whether the time left is shown instead (time-shift TV). The same texts the player's
     * progress produces (VideoProgressTracker).
     */
    @Suppress("FunctionName")
    fun ScrubPreview(
        currentTime: String,
        fullTime: String,
        onlineTime: String,
        useOnlineTime: Boolean,
    ): VideoProgressTracker.UpdateTime = VideoProgressTracker.UpdateTime(currentTime, fullTime, onlineTime, useOnlineTime)

    /**
     * Sends time texts to the screen without suspending; the channel keeps the latest one.
     */
    class Sink(private val channel: MutableSharedFlow<VideoProgressTracker.UpdateTime>) {
        fun emit(event: VideoProgressTracker.UpdateTime) {
            channel.tryEmit(event)
        }
    }
}

/**
 * Turns the subtitles on for a chosen subtitle track and off when none is chosen (the "no
 * subtitles" item carries no track).
 */
class SubtitleTrackSelector(private val player: PlayerHandle) {
    fun select(track: MediaTrack?) {
        player.setSubtitlesEnabled(track != null)
    }
}

/**
 * Plays at the speed of a chosen speed item (its value is the speed factor, see speedMenuItem);
 * a value that is not a number plays at the regular speed.
 */
class PlaybackSpeedSelection(private val player: PlayerControls) {
    fun select(value: String) {
        player.setPlaybackSpeed(value.toFloatOrNull() ?: 1.0f)
    }
}
