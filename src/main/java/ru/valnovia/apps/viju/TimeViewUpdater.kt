/*
 * Pushes time updates from the progress tracker into the fullscreen player's time view and fades
 * in the save-moment button.
 */
package ru.valnovia.apps.viju

import android.view.View
import ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.ui.widget.TimeView

class TimeViewUpdater(private val holder: FullScreenVideoPlayerFragment) : (VideoProgressTracker.UpdateTime) -> Unit {
    override fun invoke(data: VideoProgressTracker.UpdateTime) {
        // This is skipped when the time view is absent, and the view is hidden only when the
        // current and full time are both empty.
        holder.mainTimeView?.let { timeView: TimeView ->
            timeView.visibility =
                if (data.currentTime.isEmpty() && data.fullTime.isEmpty()) View.GONE else View.VISIBLE
            // In online mode the divider and total are cleared, so only the online time is shown.
            if (data.useOnlineTime) {
                timeView.divider = ""
                timeView.fullTime = ""
                timeView.currentTime = data.onlineTime
            } else {
                timeView.currentTime = data.currentTime
                timeView.fullTime = data.fullTime
            }
        }
        // This runs on every update, even when there is no time view.
        holder.saveMomentButton
            ?.fadeIn(true)
    }

}
