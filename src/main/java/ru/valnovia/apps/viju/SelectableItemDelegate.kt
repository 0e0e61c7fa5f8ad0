package ru.valnovia.apps.viju

import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import ru.vellanix.apps.tv1000play.feature.mobile.catalog.filter.databinding.SelectableFilterItemBinding

/**
 * Row of the selectable filter list: the entry's title and a mark while it is selected. A click
 * flips the entry's selection, animates the mark and hands the entry to [onFilterToggled].
 */
class SelectableItemDelegate(
    private val onFilterToggled: (SelectableFilterItem) -> Unit,
    private val maxLines: Int,
) : ViewBindingAdapterDelegate<FilterEntry, SelectableFilterItemBinding>(
    SelectableFilterItemBinding::class.java
) {

    /**
     * Only SelectableFilterItem entries are rows of this delegate; headers go to another one.
     */
    override fun isForViewType(items: List<FilterEntry>, position: Int): Boolean =
        items[position] is SelectableFilterItem

    override fun onBindViewHolder(
        item: FilterEntry,
        position: Int,
        holder: BindingViewHolder<FilterEntry, SelectableFilterItemBinding>
    ) {
        val filterItem = item as SelectableFilterItem
        with(holder.binding) {
            itemName.maxLines = maxLines
            itemName.text = filterItem.title
            itemSelected.visibility = if (filterItem.selected) View.VISIBLE else View.GONE
            root.setOnClickListener {
                // The model is flipped first, then the mark follows with a 300 ms transition.
                filterItem.selected = !filterItem.selected
                val transition = Fade().setDuration(300L).addTarget(itemSelected)
                TransitionManager.beginDelayedTransition(root as ViewGroup, transition)
                itemSelected.visibility = if (filterItem.selected) View.VISIBLE else View.GONE
                onFilterToggled(filterItem)
            }
        }
    }
}
