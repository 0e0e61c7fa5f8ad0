package ru.valnovia.apps.viju

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import ru.vellanix.apps.tv1000play.core.videoplayer.api.VideoPlayerView

/*
 * The player and view calls of the moment rows (VideoMomentAdapterDelegate) under the names they
 * use.
 */

/** The playback position in milliseconds. */
fun PlayerHandle.P(): Long = position

/** The stream's duration in milliseconds. */
fun PlayerHandle.W(): Long = getDuration()

/** Moves to [position] (ms) of chapter [chapterIndex]. */
fun PlayerHandle.y(chapterIndex: Int, position: Long) = seekToChapter(chapterIndex, position)

/** Hears whether the player buffers; null stops telling. */
fun PlayerHandle.setStateListener(listener: ((Boolean) -> Unit)?) = setOnBufferingChanged(listener ?: {})

/** Drops the progress observers of the rows that had the player before. */
fun PlayerHandle.resetState() = clearObservers()

fun PlayerHandle.addPlaybackListener(listener: PlaybackListener) = addObserver(listener)

/** Runs [action] when the stream ends; null runs nothing. */
fun PlayerHandle.setOnPlaybackEndAction(action: (() -> Unit)?) = setOnEnded(action ?: {})

/** Shows a moment row's buffering progress (MomentProgressListener). */
typealias VideoMomentStateListener = MomentProgressListener

object LongUtils {
    fun orZero(value: Long?): Long = value ?: 0L
}

object DurationUtils {
    /** Seconds to milliseconds. */
    fun toMillis(seconds: Long): Long = seconds * 1000L
}

/** The drawable [id] of [context]'s theme. */
object s80 {
    fun e(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}

/** The resize mode of the player view (the last one set; FIT before any). */
var VideoPlayerView.resizeMode: ScaleMode
    get() = getTag(R.id.video_player_resize_mode) as? ScaleMode ?: ScaleMode.RESIZE_MODE_FIT
    set(value) {
        setTag(R.id.video_player_resize_mode, value)
        setResizeMode(value)
    }

/** When the player view shows its buffering indicator (the last mode set; when playing before any). */
var VideoPlayerView.showBuffering: BufferingIndicatorMode
    get() = getTag(R.id.video_player_show_buffering) as? BufferingIndicatorMode
        ?: BufferingIndicatorMode.SHOW_BUFFERING_WHEN_PLAYING
    set(value) {
        setTag(R.id.video_player_show_buffering, value)
        setShowBuffering(value)
    }

/**
 * Whether the row shows one of the user's own moments, which shows its video frame rather than a
 * preview image.
 */
val VideoMomentAdapterDelegate.VideoMomentViewHolder.isFromUserCollection: Boolean
    get() = (item as? UiVideoMoment)?.isUserVideoMoment == true

/** Shows or hides the view with the list rows' fade (the buffering progress of a moment row). */
fun android.view.View.showAnimated(show: Boolean) = animateVisibility(show)
