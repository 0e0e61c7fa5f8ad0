/*
 * A RecyclerView adapter that stores items in a mutable list and hands view-type lookup, holder
 * creation, binding and recycling to an AdapterDelegatesManager built from the delegates passed
 * in. When infinite is set and the list is non-empty, getItemCount reports Int.MAX_VALUE, and each
 * position is wrapped modulo the list size, so the items repeat endlessly. The mutating methods
 * change the list first and then notify RecyclerView.
 */
package ru.valnovia.apps.viju

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as y3
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager as z3

internal class AdapterDelegatesAdapter<T>(vararg adapterDelegates: y3<in List<T>> = emptyArray()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegatesManager = z3<List<T>>()
    var items = mutableListOf<T>()
    var infinite = false

    init {
        for (delegate in adapterDelegates) {
            delegatesManager.addDelegate(delegate)
        }
    }

    /**
     * With 3 items and infinite set, the count is Int.MAX_VALUE and position 7 maps to item 7 % 3
     * = 1. An empty list always reports 0, so no position is ever requested.
     */
    override fun getItemCount(): Int = if (infinite && items.isNotEmpty()) Int.MAX_VALUE else items.size

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        return delegatesManager.onViewRecycled(holder)
                ?: throw NullPointerException("No delegate found for $holder "
                        + "for item at position = " + holder.adapterPosition
                        + " for viewType = " + holder.itemViewType)
    }

    /**
     * Returning false means a holder that RecyclerView could not recycle because of transient
     * state is discarded rather than reused.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) :Boolean = false

    override fun getItemViewType(position: Int): Int {
        var pos = position
        if (infinite) {
            pos = position % items.size
        }
        // The view type is the key of the first registered delegate that handles the item
        // Every item must be matched by some delegate, or binding fails here.
        return delegatesManager.getItemViewType(items, pos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The delegate is looked up first so that the error for a null holder can name it.
        val delegate = delegatesManager.getDelegateForViewType(viewType)
                ?: throw NullPointerException("No AdapterDelegate added for ViewType $viewType")
        return delegatesManager.onCreateViewHolder(parent, viewType)
                ?: throw NullPointerException("ViewHolder returned from AdapterDelegate $delegate for ViewType =$viewType is null!")


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var pos = position
        if (infinite) {
            pos = position % items.size
        }
        // An empty payload list makes every bind a full bind, never a partial update.
        val payloads = mutableListOf<Any>()
        delegatesManager.onBindViewHolder(items, pos, holder, payloads)
                ?: throw NullPointerException("No delegate found for item at position = $pos for viewType = ${holder.itemViewType}")
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setItem(position: Int, item: T) {
        // Only positions that isValidIndex accepts are written; other positions are ignored and no
        // notification is sent.
        if (items.isValidIndex(position)) {
            items[position] = item
            notifyItemRangeChanged(position, 1)
        }
    }

    fun removeItem(item: T) {
        // indexOf gives -1 for a missing item and the first match for duplicates, so only one
        // equal item is removed.
        val position = items.indexOf(item)
        if (items.size.rangeContains(position)) {
            items.removeAt(position)
            notifyItemRangeRemoved(position, 1)
        }
    }

    fun addItems(data: List<T>, clearPrevious: Boolean) {
        // clearItems already notifies, so clearPrevious causes two full refreshes.
        if (clearPrevious) clearItems()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun addDelegate(delegate: y3<List<T>>) {
        delegatesManager.addDelegate(delegate)
    }

    fun getItem(pos: Int): T? {
        var position = pos
        // Wraps the position the same way binding does; returns null outside the list.
        if (infinite) position = pos % items.size
        return if (items.isValidIndex(position)) items[position] else null
    }

    fun replaceItems(data: List<T>, clearPrevious : Boolean= false) {
        if (clearPrevious) clearItems()
        // Stores a copy, so later changes to the caller's list do not reach the adapter.
        items = data.toMutableList()
        notifyDataSetChanged()
    }

}
