/*
 * Reacts to the end of a time-bar drag in the full-screen player. It logs the seek in a way that
 * depends on the content type, then updates the stored position and shows the controls again.
 * Moving and starting a scrub are ignored.
 */
package ru.valnovia.apps.viju

import com.google.android.exoplayer2.ui.TimeBar

class PlayerScrubListener(val fragment: FullScreenVideoPlayerFragment) : TimeBar.OnScrubListener {

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        with(fragment.viewModel) {
            when (params.type) {
                FullScreenVideoPlayerFactory.Type.Catalog -> {
                    // The start point is the pending seek position when it differs from the drop
                    // position, otherwise the last stored position. For example, pending 30000 and
                    // drop 90000 log from 30000 to 90000 before millisToSeconds.
                    val from = if (pendingSeekPosition != position) {
                        AppUtils.longOrZero(pendingSeekPosition)
                    } else {
                        watchingItemPosition
                    }
                    eventLogger.log(
                        AnalyticsEvent.Player2(
                            boxId = params.boxId,
                            from = from.millisToSeconds(),
                            to = position.millisToSeconds(),
                            contentId = params.contentId ?: ""
                        )
                    )
                }
                FullScreenVideoPlayerFactory.Type.Replay -> logSeek(position)
                else -> {}
            }
            // Resetting comes after logging, so the next scrub's start point is this drop
            // position; controls reappear for every type.
            pendingSeekPosition = null
            watchingItemPosition = position
            controlsVisibleChannel.emitBlocking(true)
        }
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {}

    override fun onScrubStart(timeBar: TimeBar, position: Long) {}
}
