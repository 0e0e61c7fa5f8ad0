/*
 * Pairs an index with a parcelable model item, and as a data class it compares by value.
 */
package ru.valnovia.apps.viju

data class UiUpdateTabItem(
    val index: Int,
    val item: ParcelableModel,
)
