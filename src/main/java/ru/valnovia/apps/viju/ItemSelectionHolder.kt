package ru.valnovia.apps.viju

/**
 * The item selection holder.
 */
interface ItemSelectionHolder {
    /**
     * The selectable item.
     */
    var item: SelectableItem

    /**
     * The index of the selectable item.
     */
    var index: Int
}
