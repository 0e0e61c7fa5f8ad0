/*
 * Delegate for the load-more row. It claims positions that hold a LoadMoreItem, passes taps to the
 * onClick given at construction, and binds the item's isLoading flag to the row's views.
 */
package ru.valnovia.apps.viju

import android.view.View
import ru.vellanix.apps.tv1000play.middleware.main.databinding.MainLoadMoreItemLayoutBinding

class LoadMoreAdapterDelegate(onClick: () -> Unit) :
    ViewBindingAdapterDelegate<ParcelableItem, MainLoadMoreItemLayoutBinding>(
        MainLoadMoreItemLayoutBinding::class.java,
        { onClick() }
    ) {
    override fun isForViewType(items: List<ParcelableItem>, position: Int): Boolean {
        return items[position] is LoadMoreItem
    }

    override fun onBindViewHolder(item: ParcelableItem, position: Int, holder: ViewBindingAdapterDelegate.BindingViewHolder<ParcelableItem, MainLoadMoreItemLayoutBinding>) {
        val item = item as? LoadMoreItem
        // Fails with IllegalArgumentException if the item at this position is not a LoadMoreItem.
        requireNotNull(item)
        holder.binding.apply {
            // While loading, the row cannot be clicked or focused, so it cannot trigger another
            // load.
            root.isClickable = !item.isLoading
            root.isFocusable = !item.isLoading
            // INVISIBLE keeps each view's space, so the row does not change size when the state
            // flips.
            loadMoreProgress.visibility = if (item.isLoading) View.VISIBLE else View.INVISIBLE
            loadMoreText.visibility = if (item.isLoading) View.INVISIBLE else View.VISIBLE
        }
    }
}
