/*
 * Reacts to scrubbing on the player's time bar. When a scrub starts, it stores the position on the
 * fragment's view model and sets the playing state to false. Moves and stops are ignored.
 */
package ru.valnovia.apps.viju

import com.google.android.exoplayer2.ui.TimeBar

class PlayerSeekListener(private val owner: FullScreenVideoPlayerFragment) : TimeBar.OnScrubListener {

    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        val viewModel = owner.viewModel
        viewModel.scrubPosition = position
        viewModel.playingState.set(false)
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {}

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {}
}
