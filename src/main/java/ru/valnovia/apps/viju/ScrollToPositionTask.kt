package ru.valnovia.apps.viju

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Objects

class ScrollToPositionTask(
    val recyclerView: RecyclerView,
    val scrollData: PositionOffset,
    val owner: BindingListAdapter,
    val position: Int,
    val holder: BindingViewHolder<*>
) : Runnable {
    override fun run() {
        var manager = recyclerView.layoutManager
        // Fails with a clear message when the RecyclerView has no layout manager, and the cast
        // below also needs a LinearLayoutManager.
        Objects.requireNonNull(
            manager,
            "null cannot be cast to non-null type androidx.recyclerview.widget.LinearLayoutManager"
        )
        manager = manager as LinearLayoutManager
        // Position and offset are set before I0() is called.
        manager.x_2 = scrollData.position
        manager.y = scrollData.offset
        val sSavedState = manager.z
        if (sSavedState != null) {
            sSavedState.a = -1
        }
        manager.I0()
        val scrollListener = InnerRecyclerScrollListener(owner, position, holder)
        // put replaces any entry already stored for this position.
        owner.scrollListeners.put(position, scrollListener)
        recyclerView.h(scrollListener)
    }
}
