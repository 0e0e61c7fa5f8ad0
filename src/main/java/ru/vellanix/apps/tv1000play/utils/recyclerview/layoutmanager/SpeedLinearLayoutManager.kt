/*
 * Horizontal linear layout manager whose smooth scrolls use a custom speed: each
 * smoothScrollToPosition builds a LinearSmoothScroller aimed at the given position and starts it.
 */
package ru.vellanix.apps.tv1000play.utils.recyclerview.layoutmanager

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import ru.valnovia.apps.viju.intOrZero

class SpeedLinearLayoutManager protected constructor() : LinearLayoutManager(null, RecyclerView.HORIZONTAL, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) = object : LinearSmoothScroller(recyclerView?.context) {

        val baseValue = 0.0f

        // Time per pixel is baseValue divided by the screen density in dpi, so denser screens get
        // a smaller per-pixel time.
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?) = baseValue / displayMetrics?.densityDpi.intOrZero()

    }.also { it?.targetPosition = position }.let(::startSmoothScroll)

}
