/*
 * Reports the first visible adapter position to `listener` each time scrolling comes to rest, but
 * only when that position differs from the last one reported.
 */
package ru.valnovia.apps.viju

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FirstVisibleItemListener(val listener: OneArgFunction<Int, Unit>) :
    RecyclerView.OnScrollListener() {
    var lastPosition = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // 0 is `RecyclerView.SCROLL_STATE_IDLE`, so nothing is checked while a scroll is still
        // moving.
        if (newState == 0) {
            val manager = recyclerView.layoutManager as? LinearLayoutManager
            // Throws if the layout manager is not a `LinearLayoutManager`.
            requireNotNull(manager) { "Required value was null." }
            val firstVisible: Int = manager.j1()
            // `lastPosition` starts at 0, so coming to rest at position 0 before any other scroll
            // reports nothing.
            if (lastPosition != firstVisible) {
                listener.invoke(firstVisible)
                lastPosition = firstVisible
            }
        }
    }
}
