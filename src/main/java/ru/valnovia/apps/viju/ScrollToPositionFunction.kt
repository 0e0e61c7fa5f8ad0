/*
 * Wraps a RecyclerView so that invoking it with a position scrolls there.
 */
package ru.valnovia.apps.viju

import androidx.recyclerview.widget.RecyclerView

class ScrollToPositionFunction(private val recyclerView: RecyclerView) : (Int) -> Unit {

    override fun invoke(position: Int) {
        recyclerView.scrollToPosition(position)
    }
}
