/*
 * Declares hooks for adding entries at a position, reporting an item error and filtering items;
 * DEFAULT is one shared ItemActionHandlerDefault instance, made when the companion loads.
 */
package ru.valnovia.apps.viju

interface ItemActionHandler {

    fun canAddItems(lastItemPosition: Int, items: MutableList<ListEntry>): Boolean

    fun addItems(lastItemPosition: Int, items: MutableList<ListEntry>, removeLoadingIndicator: Boolean): Boolean

    fun notifyItem(itemPosition: Int, error: ItemError)

    fun filterItems(lastItemPosition: Int, itemPosition: ItemSource, depth: Int, isLastLevel: Boolean): Boolean

    companion object {
        val DEFAULT: ItemActionHandler = ItemActionHandlerDefault()
    }
}
