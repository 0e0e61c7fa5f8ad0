/*
 * Records an inner RecyclerView's scroll position in the adapter, under its row position, whenever
 * scrolling settles.
 */
package ru.valnovia.apps.viju

import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.apps.tv1000play.middleware.main.databinding.MainInnerRecyclerItemLayoutBinding

class InnerRecyclerScrollListener(
    private val adapter: BindingListAdapter<*, *>,
    private val position: Int,
    private val holder: ViewBindingAdapterDelegate.BindingViewHolder<ParcelableItem, MainInnerRecyclerItemLayoutBinding>
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        // Only the idle state saves, so each scroll saves once rather than on every drag or fling
        // change; the holder's innerRecycler is used, not rv.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            adapter.savePosition(
                this.position,
                holder.binding.innerRecycler
            )
        }
    }
}
