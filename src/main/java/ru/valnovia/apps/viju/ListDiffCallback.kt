/*
 * Tells DiffUtil how the saved old list differs from the adapter's items. The adapter list is read
 * at call time, so adapter.items must already hold the new list when the diff runs. Contents are
 * judged by id alone, the same as identity.
 */
package ru.valnovia.apps.viju

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback (private val oldItems: List<ListItem>, private val adapter: ItemsAdapter) :
    DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].id == adapter.items[newItemPosition].id

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].id == adapter.items[newItemPosition].id

        override fun getNewListSize(): Int =
            adapter.items.size

        override fun getOldListSize(): Int =
            oldItems.size
    }
