/*
 * Outer list delegate whose rows each host a nested RecyclerView, and which keeps each row's inner
 * scroll state across recycling. createViewHolder installs one inner adapter per holder. bindItem
 * then fills that adapter and posts a restore task built from positionOffsets. onViewRecycled
 * calls savePosition before the holder is reused and detaches any listener registered in
 * scrollListeners. State is saved on recycle and read on the next bind of the same outer position.
 */
package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.apps.tv1000play.middleware.main.databinding.MainInnerRecyclerItemLayoutBinding

abstract class BindingListAdapter<T, INNER>(
    val snapEnabled: Boolean = false
) : ViewBindingAdapterDelegate<ParcelableItem, MainInnerRecyclerItemLayoutBinding>(
    MainInnerRecyclerItemLayoutBinding::class.java,
    inflate = { layoutInflater, viewGroup ->
        MainInnerRecyclerItemLayoutBinding.inflate(layoutInflater, viewGroup, false)
    },
) {

    // The position field holds the inner item index and offset holds the pixel shift, both as
    // recorded by savePosition.
    data class PositionOffset(val position: Int, val offset: Int)

    // First visible position and its offset of each inner list, keyed by the outer position
    val positionOffsets: MutableMap<Int, PositionOffset> = mutableMapOf()

    // Scroll listeners of the inner lists, keyed by the outer position
    val scrollListeners: MutableMap<Int, RecyclerView.OnScrollListener> = mutableMapOf()

    // Called once for each created holder, so every inner adapter gets the delegate from its own
    // call.
    abstract fun getItemsSource(): AdapterItemDelegate<List<INNER>>

    override fun bindViewHolder(
        item: ParcelableItem,
        position: Int,
        viewHolder: ViewBindingAdapterDelegate.BindingViewHolder<ParcelableItem, MainInnerRecyclerItemLayoutBinding>
    ) {
        bindItem(item, position, viewHolder)
    }

    override fun onViewRecycled(
        viewHolder: ViewBindingAdapterDelegate.BindingViewHolder<ParcelableItem, MainInnerRecyclerItemLayoutBinding>
    ) {
        // Recycling occurred and we need to save position of the current item
        savePosition(
            position = viewHolder.l(),
            recyclerView = viewHolder.binding.innerRecycler
        )

        // Detaching stops a reused holder's inner list from still reporting for the row it showed
        // before; rows with no entry are skipped.
        scrollListeners[viewHolder.l()]?.let {
            viewHolder.binding.innerRecycler.removeOnScrollListener(it)
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBindingAdapterDelegate.BindingViewHolder<ParcelableItem, MainInnerRecyclerItemLayoutBinding> {
        // The base holder inflates the row layout, and the inner adapter attached below is reused
        // on every later bind of this holder.
        val baseHolder = super.createViewHolder(inflater, parent)
        val inner = baseHolder.binding.innerRecycler
        val innerAdapter = delegateAdapter<INNER> {
            addDelegate(getItemsSource())
        }
        inner.adapter = innerAdapter
        // The snap helper is attached only at creation, so it stays with the holder for the
        // holder's whole life.
        if (snapEnabled) {
            androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(inner)
        }
        return baseHolder
    }

    private fun bindItem(
        item: ParcelableItem,
        position: Int,
        viewHolder: ViewBindingAdapterDelegate.BindingViewHolder<ParcelableItem, MainInnerRecyclerItemLayoutBinding>
    ) {
        val inner = viewHolder.binding.innerRecycler
        // Throws if the inner list's adapter is not a DelegateAdapter, which createViewHolder
        // normally installs.
        val innerAdapter = requireNotNull(inner.adapter as? DelegateAdapter<INNER>)
        innerAdapter.replaceItems(extractInnerItems(item))
        // Rows with no saved entry start at item 0 with no offset.
        val positionOffset = positionOffsets[position] ?: PositionOffset(0, 0)
        // Posting defers the restore through the view's message queue, so it runs after the newly
        // replaced items are handled.
        inner.post(
            ScrollToPositionTask(
                recyclerView = inner,
                scrollData = positionOffset,
                owner = this,
                position = position,
                holder = viewHolder
            )
        )
    }

    abstract fun extractInnerItems(item: ParcelableItem): List<INNER>

    // Stores the inner scroll state under the outer position. The cast throws for a list without a
    // LinearLayoutManager.
    fun savePosition(position: Int, recyclerView: RecyclerView) {
        val lm = recyclerView.layoutManager as LinearLayoutManager

        val first = lm.j1()
        val firstView = lm.v(first)
        // Example: in a horizontal list whose view's left is 40 px and paddingLeft is 16 px, the
        // offset is 24. A missing view counts as 0, and any other lm.p value gives 0.
        val offset = when (lm.p) {
            LinearLayoutManager.HORIZONTAL -> (firstView?.left).orZero() - recyclerView.paddingLeft
            LinearLayoutManager.VERTICAL -> (firstView?.top).orZero() - recyclerView.paddingTop
            else -> 0
        }

        // Overwrites any earlier entry for the same outer position.
        positionOffsets[position] = PositionOffset(position = first, offset = offset)
    }
}
