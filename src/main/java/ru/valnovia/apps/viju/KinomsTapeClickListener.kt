package ru.valnovia.apps.viju

import android.view.View
import androidx.core.view.isVisible

/**
 * The clicks of the second tape row's poster (0), title (1), video (2) and menu button (3). The
 * menu shares the row's moment; the other three pause the playing video (showing the play button
 * and reporting the time watched) or play the paused one on.
 */
class KinomsTapeClickListener(
    private val holder: KinomsTapeAdapterDelegate.KinomsTapeViewHolder,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (action == 3) {
            holder.callback.onShareClick(holder.movie)
            return
        }
        val player = holder.player ?: return
        val movie = holder.movie
        with(holder.binding.buttonPlay) {
            clearAnimation()
            isVisible = player.isPlaying()
            if (player.isPlaying()) {
                holder.analytic.track(AnalyticsEvent.KinomsPause(movie.contentTitle, movie.id))
                holder.reportProgress(false)
                player.pause()
            } else {
                holder.analytic.track(AnalyticsEvent.KinomsPlay(movie.contentTitle, movie.id))
                player.resume()
            }
        }
    }
}
