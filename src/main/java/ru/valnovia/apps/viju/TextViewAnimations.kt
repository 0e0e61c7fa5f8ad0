package ru.valnovia.apps.viju

import android.animation.Animator
import android.widget.TextView
import java.util.WeakHashMap

/** An animation of a text view, which TextViewAnimatorListener follows. */
typealias TextAnimation = Animator

/**
 * The animations running on text views: one at a time a view, each put back at rest when it
 * stops.
 */
object TextViewAnimations {
    private val running = WeakHashMap<TextView, Animator>()

    /** A new animation of the view cancels the one still running on it. */
    fun onStarted(view: TextView, animation: Animator) {
        val previous = running.put(view, animation)
        if (previous != null && previous !== animation) {
            previous.cancel()
        }
    }

    fun onStopped(view: TextView, animation: Animator) {
        if (running[view] === animation) {
            running.remove(view)
        }
    }

    /** Puts the view back at rest: opaque, unmoved, unscaled and unrotated. */
    fun reset(view: TextView) {
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        view.scaleX = 1f
        view.scaleY = 1f
        view.rotation = 0f
    }
}
