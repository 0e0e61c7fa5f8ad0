package ru.valnovia.apps.viju

import android.view.View
import androidx.core.view.isVisible

/**
 * [value] held between [min] and [max]: the scroll offset that drives the toolbar elevation.
 */
fun clampedFactorOf(min: Int, max: Float, value: Int): Float = value.toFloat().coerceIn(min.toFloat(), max)

/**
 * Fades the view to [maxAlpha] (shown) or to [minAlpha]; a view faded out to 0 is hidden at the
 * end, a view faded in is shown first.
 */
fun View.transitionVisibility(visible: Boolean, maxAlpha: Float, minAlpha: Float) {
    animate().cancel()
    if (visible) {
        isVisible = true
        animate().alpha(maxAlpha).start()
    } else {
        animate().alpha(minAlpha).withEndAction {
            if (minAlpha == 0f) {
                isVisible = false
            }
        }.start()
    }
}

/** Gives the tab list screen its component before the base fragment reads it. */
fun TabContentFragment.attachComponent(component: ScreenDependencies2) {
    this.component = component
}
