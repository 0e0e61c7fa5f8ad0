package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Builds holders from a view binding class by reflection. Every holder shares the same
 * clickAction.
 */
abstract class BaseBindingAdapter<T, VB : LayoutBinding>(
    private val viewBindingClass: Class<VB>,
    private val clickAction: (T) -> Unit
) : ClickableItemDelegate() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseListHolder<T, VB> {
        return createBindingViewHolder(inflater, parent)
    }

    /** Calls the static `inflate(LayoutInflater, ViewGroup, boolean)` of the binding class. */
    @Suppress("UNCHECKED_CAST")
    open fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): VB {
        // This fails with NoSuchMethodException if VB lacks this static method. The false flag
        // leaves attaching the view to RecyclerView.
        return viewBindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, inflater, parent, false) as VB
    }

    /**
     * Override this to supply a holder subclass.
     */
    open fun createBindingViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseListHolder<T, VB> {
        return BaseListHolder(inflateBinding(inflater, parent), clickAction)
    }

    @Suppress("UNCHECKED_CAST")
    override fun bind(item: Any, position: Int, holder: RecyclerView.ViewHolder) {
        bindItem(item as T, position, holder as BaseListHolder<T, VB>)
    }

    /**
     * Binds [item] to the row of [holder].
     */
    open fun bindItem(item: T, position: Int, holder: BaseListHolder<T, VB>) {}

    /**
     * Binds the row at [position] with its [payloads]; the rows that look at their neighbours
     * override it (by default the item is bound as above).
     */
    @Suppress("UNCHECKED_CAST")
    open fun bindWithPayloads(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val listHolder = holder as? BaseListHolder<T, VB>
        if (listHolder != null) {
            onBindViewHolder(items as List<T>, position, listHolder, payloads as List<Any?>)
        } else {
            super.onBindViewHolder(items, position, holder, payloads)
        }
    }

    /**
     * Binds the row of [holder] at [position] (the form the rows of one item type override; by
     * default the item is bound as above).
     */
    open fun onBindViewHolder(items: List<T>, position: Int, holder: BaseListHolder<T, VB>, payloads: List<Any?>) =
        super.onBindViewHolder(items, position, holder, payloads.filterNotNull().toMutableList())

    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = bindWithPayloads(items, position, holder, payloads)

    @Suppress("UNCHECKED_CAST")
    override fun onRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? BaseListHolder<T, VB>)?.let { onRecycled(it) }
    }

    /** The row of [holder] was recycled. */
    open fun onRecycled(holder: BaseListHolder<T, VB>) {}

    open class BaseListHolder<T, VB : LayoutBinding>(
        open val binding: VB,
        clickAction: (T) -> Unit
    ) : ClickableItemDelegate.ItemViewHolder<T>(binding.root, clickAction)
}
