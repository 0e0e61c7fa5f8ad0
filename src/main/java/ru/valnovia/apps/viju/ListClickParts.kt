package ru.valnovia.apps.viju

/**
 * An item of a list whose rows can be clicked.
 */
interface ClickableItem

/**
 * A list adapter whose rows are [ClickableItem]s: a click on a row hands its item to [onItemClick].
 */
open class ItemClickAdapter(
    @JvmField val onItemClick: (ClickableItem) -> Unit
)
