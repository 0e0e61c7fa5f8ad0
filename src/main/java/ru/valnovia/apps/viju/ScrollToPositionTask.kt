/*
 * A Runnable that restores an inner list's saved position and offset, then creates an
 * `InnerRecyclerScrollListener` for this adapter position. The listener is stored in
 * `owner.scrollListeners` under `position`, replacing any earlier entry, and is then passed to
 * `recyclerView.h`.
 */
package ru.valnovia.apps.viju

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Objects
import ru.valnovia.apps.viju.BindingListAdapter.PositionOffset
import ru.vellanix.apps.tv1000play.middleware.main.databinding.MainInnerRecyclerItemLayoutBinding

class ScrollToPositionTask(
    val recyclerView: RecyclerView,
    val scrollData: PositionOffset,
    val owner: BindingListAdapter<*, *>,
    val position: Int,
    val holder: ViewBindingAdapterDelegate.BindingViewHolder<ParcelableItem, MainInnerRecyclerItemLayoutBinding>
) : Runnable {
    override fun run() {
        var manager = recyclerView.layoutManager
        // Throws a NullPointerException with this message if no layout manager is set. A layout
        // manager that is not linear fails at the cast on the next line.
        Objects.requireNonNull(
            manager,
            "null cannot be cast to non-null type androidx.recyclerview.widget.LinearLayoutManager"
        )
        manager = manager as LinearLayoutManager
        // Position and offset are set before the layout pass that applies them.
        manager.scrollToPositionWithOffset(scrollData.position, scrollData.offset)
        // A new listener is created on every run, so the map always holds the most recent one for
        // this position.
        val scrollListener = InnerRecyclerScrollListener(owner, position, holder)
        owner.scrollListeners.put(position, scrollListener)
        recyclerView.h(scrollListener)
    }
}
