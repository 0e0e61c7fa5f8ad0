/*
 * Tints the bottom navigation background along an animation. A progress of 0 gives the start
 * color, 1 gives the end color, and 0.5 gives the midpoint ARGB blend. The tint runs light pink to
 * black when selected and black to light pink otherwise.
 */
package ru.valnovia.apps.viju

import com.google.android.material.animation.ArgbEvaluatorCompat
import com.google.android.material.bottomnavigation.BottomNavigationView

class NavBackgroundTintUpdater(private val fragment: TabFragment, private val navigationView: BottomNavigationView, private val selected: Boolean) : (Number) ->Unit {
    override fun invoke(p1: Number) {
        // Skipped entirely while the fragment has no context, and also skipped when the background
        // is null.
        fragment.context?.run {
            val navColorPaletteFrom = if (selected) R.attr.lightPinkColor else R.attr.blackColor
            val navColorPaletteTo = if (selected) R.attr.blackColor else R.attr.lightPinkColor
            val colorFrom: Int = getColorInt(navColorPaletteFrom)
            val colorTo: Int = getColorInt(navColorPaletteTo)
            val colorEvaluate = ArgbEvaluatorCompat.getInstance().evaluate(p1.toFloat(), colorFrom, colorTo)
            navigationView.background = navigationView.background?.apply { setTint(colorEvaluate) }
        }
    }
}
