/*
 * Turns time-bar dragging into player preview events built from the owner's view model. Only
 * movement emits an event; start and stop do nothing.
 */
package ru.valnovia.apps.viju

import com.google.android.exoplayer2.ui.TimeBar

/**
 * A TimeBar scrub listener.
 */
class TimeBarScrubListener(private val owner: FullScreenVideoPlayerFragment) : TimeBar.OnScrubListener {
    override fun onScrubMove(
        timeBar: TimeBar,
        position: Long,
    ) {
        owner.viewModel.run {
            // For example, position 30000 in a duration of 90000 gives a remaining time of 60000.
            // The last flag is true only for time-shifted TV content.
            uiEvents.emit(
                PlayerUiEvent.ScrubPreview(
                    formatTime(position),
                    formatTime(videoPlayer.duration),
                    formatRemainingTime(videoPlayer.duration - position),
                    params.contentType == PlayerContentType.TV_TIME_SHIFT,
                ),
            )
        }
    }

    override fun onScrubStop(
        timeBar: TimeBar,
        position: Long,
        canceled: Boolean,
    ) = Unit

    override fun onScrubStart(
        timeBar: TimeBar,
        position: Long,
    ) = Unit
}
