package ru.valnovia.apps.viju

import androidx.recyclerview.widget.DiffUtil

/**
 * The change of the offline form's topics list: a topic is the same row as the topic equal to it,
 * and its content changes only when it becomes or stops being the chosen one.
 */
class OfflineFormSelectorDiffCallback(
    private val oldItems: List<String>,
    private val newItems: List<String>,
    private val oldTitle: String,
    private val newTitle: String,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (oldItems[oldItemPosition] == oldTitle) == (newItems[newItemPosition] == newTitle)
}
