/*
 * Two list delegates fill view-binding rows: one with contact details, the other with a filter
 * title.
 */
package ru.valnovia.apps.viju

import android.view.View
import ru.valnovia.apps.viju.HolderCallbackAdapterDelegate as ViewBindingAdapterDelegate
import ru.vellanix.apps.tv1000play.feature.mobile.account.databinding.AccountContactListItemBinding
import ru.vellanix.apps.tv1000play.feature.mobile.catalog.filter.databinding.SelectableFilterTitleItemBinding

class ContactItemDelegate(
    callback: (ViewBindingAdapterDelegate.ViewHolder<AccountContactListItemBinding>) -> Unit
) : ViewBindingAdapterDelegate<ContactUi, AccountContactListItemBinding>(
    AccountContactListItemBinding::class.java,
    callback
) {

    /**
     * This claims every position, so it matches any item it is asked about.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = true

    override fun onBindViewHolder(
        item: ContactUi,
        position: Int,
        holder: ViewBindingAdapterDelegate.ViewHolder<AccountContactListItemBinding>
    ) {
        with(holder.binding) {
            caption.text = item.caption
            value.text = item.value
            error.text = item.note
            // The note text is filled in, but the error view is hidden on every bind.
            error.visibility = View.GONE
        }
    }
}

class FilterItemDelegate : ViewBindingAdapterDelegate<FilterItem, SelectableFilterTitleItemBinding>(
    SelectableFilterTitleItemBinding::class.java,
    DefaultHolderCallback
) {

    /**
     * Only FilterTitle items match, although the delegate is typed to FilterItem.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is FilterTitle

    override fun onBindViewHolder(
        item: FilterItem,
        position: Int,
        holder: ViewBindingAdapterDelegate.ViewHolder<SelectableFilterTitleItemBinding>
    ) {
        // If the item is not a FilterTitle, the safe cast gives null and the text is set to null.
        val itemUi = item as? FilterTitle
        holder.binding.text.text = itemUi?.title
    }
}
