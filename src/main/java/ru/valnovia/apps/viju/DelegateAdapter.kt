package ru.valnovia.apps.viju

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * A list adapter whose rows are made and bound by adapter delegates; each item goes to the first
 * delegate that takes it.
 */
open class DelegateAdapter<T>(
    vararg delegates: AdapterDelegate<in List<T>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegatesManager = AdapterDelegatesManager<List<T>>()

    init {
        delegates.forEach { addDelegate(it) }
    }

    /**
     * The items shown, in order.
     */
    var items: MutableList<T> = mutableListOf()
        private set

    /**
     * A delegate of a wider item type (for instance any item) takes the items of this list too.
     */
    @Suppress("UNCHECKED_CAST")
    fun addDelegate(delegate: AdapterDelegate<in List<T>>) {
        delegatesManager.addDelegate(delegate as AdapterDelegate<List<T>>)
    }

    /**
     * Shows a copy of [newItems] in place of the current items.
     */
    fun replaceItems(newItems: List<T>) {
        items = newItems.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Shows [item] at [position] in place of the item there; an out-of-range position changes
     * nothing.
     */
    fun setItem(position: Int, item: T) {
        if (position in items.indices) {
            items[position] = item
            notifyItemChanged(position)
        }
    }

    /**
     * Removes the first item equal to [item]; an item that is not shown changes nothing.
     */
    fun remove(item: T) {
        val position = items.indexOf(item)
        if (position < 0) {
            return
        }
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Shows [items] in place of the current ones when [replaceOld] is set, else after them.
     */
    fun addItems(items: List<T>, replaceOld: Boolean) {
        if (replaceOld) {
            replaceItems(items)
        } else {
            val start = this.items.size
            this.items.addAll(items)
            notifyItemRangeInserted(start, items.size)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegatesManager.onViewRecycled(holder)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        delegatesManager.onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        delegatesManager.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegatesManager.onViewDetachedFromWindow(holder)
    }
}

/**
 * Builds a [DelegateAdapter] and lets [init] add its delegates.
 */
fun <T> delegateAdapter(init: DelegateAdapter<T>.() -> Unit): DelegateAdapter<T> =
    DelegateAdapter<T>().apply(init)
