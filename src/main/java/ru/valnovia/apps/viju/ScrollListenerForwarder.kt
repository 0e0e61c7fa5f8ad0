package ru.valnovia.apps.viju

import androidx.recyclerview.widget.RecyclerView

/**
 * Forwards scroll events to the owner's listener, if one is set.
 */
class ScrollListenerForwarder(private val owner: TabItemFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The listener is read on every event, so a null listener silently drops that scroll.
        owner.listener?.onScrolled(recyclerView, dx, dy)
    }
}
