package ru.valnovia.apps.viju

/**
 * The contact rows' delegate (MixedItemDelegate.kt) whose row click hands the row's contact to
 * [clickAction].
 */
fun MixedItemDelegate(clickAction: (ContactUi) -> Unit): ContactItemDelegate =
    ContactItemDelegate { holder ->
        holder.itemView.setOnClickListener { (holder.item as? ContactUi)?.let(clickAction) }
    }

/**
 * The header rows' delegate of the selectable filter list (FilterItemDelegate in
 * MixedItemDelegate.kt).
 */
fun MixedItemDelegate(): FilterItemDelegate = FilterItemDelegate()
