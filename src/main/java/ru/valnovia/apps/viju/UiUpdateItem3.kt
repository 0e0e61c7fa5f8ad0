/*
 * Pairs a list index with its item; toString prints the name UiUpdateItem.
 */
package ru.valnovia.apps.viju

data class UiUpdateItem3(val index: Int, val item: ParcelableModel) {
    override fun toString(): String = "UiUpdateItem(index=$index, item=$item)"
}
