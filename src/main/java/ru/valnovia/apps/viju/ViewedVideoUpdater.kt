/*
 * Renders a viewed-video state into the card fragment's binding. The container is shown or hidden
 * according to isShown, and the name, details and progress bar are filled in only when it is
 * shown.
 */
package ru.valnovia.apps.viju

import android.view.View

class ViewedVideoUpdater(
    private val fragment: CardMovieFragment,
) : Lambda(1),
    OneArgFunction<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        p1 as ViewedVideo
        val binding = fragment.binding
        val viewedVideoContainer = binding.viewedVideoContainer
        viewedVideoContainer.visibility = if (p1.isShown) View.VISIBLE else View.GONE
        // When the state is hidden, the child views keep their earlier values.
        if (p1.isShown) {
            val viewedVideoName = binding.viewedVideoName
            // An empty name hides the name view, but its text is still set below.
            viewedVideoName.visibility = if (p1.name.length > 0) View.VISIBLE else View.GONE
            binding.viewedVideoName.text = p1.name
            binding.viewedVideoDetails.text = p1.details
            // Duration and position are truncated to Int. The maximum is set before the progress,
            // so the progress is clamped against the new range rather than the old one.
            binding.viewedVideoProgress.max = p1.duration.toInt()
            binding.viewedVideoProgress.progress = p1.position.toInt()
        }
        return Unit
    }
}
