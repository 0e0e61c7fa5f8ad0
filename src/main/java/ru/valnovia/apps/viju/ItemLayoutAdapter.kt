package ru.valnovia.apps.viju

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * An [ItemBindingAdapter] whose rows do not name their binding class: the code that binds a row
 * asks for the binding as the class it knows the row has.
 */
abstract class ItemLayoutAdapter<X>(
    bindingClass: Class<out ViewBinding>,
    clickAction: ((Any) -> Unit)?
) : ItemBindingAdapter<X>(bindingClass, clickAction) {

    override fun createHolder(binding: ViewBinding, clickAction: (Any) -> Unit): RecyclerView.ViewHolder =
        BaseListHolder(binding, clickAction)

    /**
     * A row whose binding class is known only to the code that reads it.
     */
    open class BaseListHolder(
        binding: ViewBinding,
        clickAction: (Any) -> Unit
    ) : ItemBindingAdapter.BaseListHolder<ViewBinding>(binding, clickAction) {

        /** The row's binding as [B]; throws ClassCastException if the row has another binding. */
        @Suppress("UNCHECKED_CAST")
        fun <B : ViewBinding> binding(): B = binding as B
    }
}
