package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A delegate over a list of mixed items whose rows are view bindings of [bindingClass], for
 * delegates that pick the binding class at run time. The type argument only names the delegate's
 * kind. A click on a row hands the row's item to [clickAction], when one is given.
 */
abstract class ItemBindingAdapter<X>(
    private val bindingClass: Class<out ViewBinding>,
    private val clickAction: ((Any) -> Unit)?
) : ClickableItemDelegate() {

    @Suppress("UNCHECKED_CAST")
    override fun isForViewType(items: List<Any?>, position: Int): Boolean = isForItem(items as List<Any>, position)

    /**
     * Whether the item at [position] is a row of this delegate; every item by default.
     */
    open fun isForItem(items: List<Any>, position: Int): Boolean = true

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // The false flag leaves attaching the view to RecyclerView.
        val binding = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, inflater, parent, false) as ViewBinding
        return createHolder(binding, clickAction ?: {})
    }

    /**
     * Makes the holder of a row; override this to supply a holder subclass.
     */
    open fun createHolder(binding: ViewBinding, clickAction: (Any) -> Unit): RecyclerView.ViewHolder =
        BaseListHolder(binding, clickAction)

    override fun bind(item: Any, position: Int, holder: RecyclerView.ViewHolder) {
        bindViewHolder(item, position, holder)
    }

    /**
     * Binds [item] to the row of [holder]; by default this is [bindItem].
     */
    open fun bindViewHolder(item: Any, position: Int, holder: RecyclerView.ViewHolder) {
        bindItem(item, position, holder)
    }

    open fun bindItem(item: Any, position: Int, holder: RecyclerView.ViewHolder) {}

    open class BaseListHolder<VB : ViewBinding>(
        val binding: VB,
        clickAction: (Any) -> Unit
    ) : ClickableItemDelegate.ItemViewHolder<Any>(binding.root, clickAction)
}
