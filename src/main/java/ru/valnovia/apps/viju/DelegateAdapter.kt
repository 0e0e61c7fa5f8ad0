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
    vararg delegates: AdapterDelegate<List<T>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegatesManager = AdapterDelegatesManager(*delegates)

    /**
     * The items shown, in order.
     */
    var items: List<T> = emptyList()
        private set

    fun addDelegate(delegate: AdapterDelegate<List<T>>) {
        delegatesManager.addDelegate(delegate)
    }

    /**
     * Shows a copy of [newItems] in place of the current items.
     */
    fun replaceItems(newItems: List<T>) {
        items = newItems.toList()
        notifyDataSetChanged()
    }

    /**
     * Removes the first item equal to [item]; an item that is not shown changes nothing.
     */
    fun remove(item: T) {
        val position = items.indexOf(item)
        if (position < 0) {
            return
        }
        items = items.toMutableList().also { it.removeAt(position) }
        notifyItemRemoved(position)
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
