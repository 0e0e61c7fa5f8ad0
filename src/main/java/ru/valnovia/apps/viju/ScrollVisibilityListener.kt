/*
 * Calls onHide after over 20 pixels of downward scroll and onShow after over 20 back up, resetting
 * the running sum at each switch.
 */
package ru.valnovia.apps.viju

import androidx.recyclerview.widget.RecyclerView

public abstract class ScrollVisibilityListener : RecyclerView.OnScrollListener() {
    var scrollDistance = 0
    var controlsVisible = true

    abstract fun onHide()
    abstract fun onShow()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when {
            // The threshold is tested before dy is added, so the switch lands one event late: dy
            // 15 then 10 sums to 25, and onHide runs on the third callback.
            scrollDistance > 20 && controlsVisible -> {
                onHide()
                controlsVisible = false
                scrollDistance = 0
            }
            scrollDistance < -20 && !controlsVisible -> {
                onShow()
                controlsVisible = true
                scrollDistance = 0
            }
        }
        // Sum the distance if we're scrolling in the right direction
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrollDistance += dy
        }
    }
}
