package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * An adapter delegate whose holders remember the item bound last; a click on a row hands that
 * item to the holder's click action. Items of any type can be in the list.
 */
abstract class ClickableItemDelegate : AdapterDelegate<List<Any?>>() {

    /**
     * A delegate that does not narrow its item type takes every item.
     */
    override fun isForViewType(items: List<Any?>, position: Int): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        createViewHolder(LayoutInflater.from(parent.context), parent)

    abstract fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // A null entry has nothing to show.
        val item = items[position]
        (holder as? ItemViewHolder<Any>)?.item = item
        if (item == null) return
        bind(item, position, holder)
    }

    /**
     * Binds [item] to the row of [holder].
     */
    open fun bind(item: Any, position: Int, holder: RecyclerView.ViewHolder) {}

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        onRecycled(holder)
    }

    open fun onRecycled(holder: RecyclerView.ViewHolder) {}

    /**
     * Holds the item bound last; a click on the row sends it to [clickAction].
     */
    open class ItemViewHolder<T>(
        view: View,
        clickAction: (T) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        var item: T? = null

        init {
            itemView.setOnClickListener { item?.let(clickAction) }
        }
    }
}
