package ru.valnovia.apps.viju

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A recycler adapter over a list of [ListItem] rows. Setting [items] keeps the new list first and
 * then tells the recycler what changed, by a diff of the old list against it (ListDiffCallback reads
 * the new side from this adapter).
 */
abstract class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<ListItem> = emptyList()
        set(value) {
            val old = field
            field = value
            DiffUtil.calculateDiff(ListDiffCallback(old, this)).dispatchUpdatesTo(this)
        }

    override fun getItemCount(): Int = items.size
}

/**
 * A row's identity in list diffs: the moment's id for a moment row or a row wrapping one, otherwise
 * the row itself (data rows compare by value).
 */
val ListItem.id: Any
    get() = when (this) {
        is UiVideoMoment -> id
        is UiVideoMomentWrapper -> videoMoment.id
        else -> this
    }
