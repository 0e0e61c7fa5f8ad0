package ru.valnovia.apps.viju

import androidx.recyclerview.widget.DiffUtil

internal class OffersDiffCallback(
    private val oldItems: List<OfflineFormField>,
    private val newItems: List<OfflineFormField>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // Items count as the same entry when their ids match; nothing else is compared.
        return oldItem.id == newItem.id
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // When titles match, contents match only if both index values are equal. That includes
        // both null when neither item is a TitledItemList. Differing titles always report a change.
        return if (oldItem.title == newItem.title) {
            (oldItem as? TitledItemList)?.index == (newItem as? TitledItemList)?.index
        } else {
            false
        }
    }
}
