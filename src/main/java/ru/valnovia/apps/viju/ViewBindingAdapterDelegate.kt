package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * An adapter delegate whose rows are view bindings of [bindingClass]. The binding is made by
 * [inflate] when one is given, else by the static `inflate(LayoutInflater, ViewGroup, boolean)` of
 * the binding class. A click on a row hands the row's item to [clickAction].
 */
abstract class ViewBindingAdapterDelegate<T, VB : ViewBinding>(
    private val bindingClass: Class<VB>,
    private val clickAction: (T) -> Unit = {},
    private val inflate: ((LayoutInflater, ViewGroup) -> VB)? = null,
) : AdapterDelegate<List<T>>() {

    /**
     * A delegate that does not narrow its item type takes every item.
     */
    override fun isForViewType(items: List<T>, position: Int): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createViewHolder(parent)

    /**
     * Override this to change the row's view once it is made (its holder is a [BindingViewHolder]).
     */
    open fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        createViewHolder(LayoutInflater.from(parent.context), parent)

    /**
     * Override this to supply a holder subclass.
     */
    open fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<T, VB> =
        BindingViewHolder(inflateBinding(inflater, parent), clickAction)

    @Suppress("UNCHECKED_CAST")
    open fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): VB =
        inflate?.invoke(inflater, parent)
            // The false flag leaves attaching the view to RecyclerView.
            ?: bindingClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            ).invoke(null, inflater, parent, false) as VB

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        items: List<T>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position]
        val bindingHolder = holder as BindingViewHolder<T, VB>
        bindingHolder.item = item
        bindViewHolder(item, position, bindingHolder)
    }

    /**
     * Binds [item] to the row; by default this is [onBindViewHolder].
     */
    open fun bindViewHolder(item: T, position: Int, viewHolder: BindingViewHolder<T, VB>) {
        onBindViewHolder(item, position, viewHolder)
    }

    open fun onBindViewHolder(item: T, position: Int, holder: BindingViewHolder<T, VB>) {}

    @Suppress("UNCHECKED_CAST")
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        onViewRecycled(holder as BindingViewHolder<T, VB>)
    }

    open fun onViewRecycled(viewHolder: BindingViewHolder<T, VB>) {}

    /**
     * Holds the row's binding and the item bound last; a click on the row sends that item to the
     * click action.
     */
    open class BindingViewHolder<T, VB : ViewBinding>(
        val binding: VB,
        clickAction: (T) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        var item: T? = null

        /** The bound item, under the name the looping row's page listener keys its page by. */
        val items: T? get() = item

        init {
            itemView.setOnClickListener { item?.let(clickAction) }
        }
    }
}
