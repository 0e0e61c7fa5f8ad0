/*
 * Pairs a list item with an optional index, which is null when not given.
 */
package ru.valnovia.apps.viju

data class UiUpdateItem(
    val item: ListItem,
    val index: Int? = null,
)
