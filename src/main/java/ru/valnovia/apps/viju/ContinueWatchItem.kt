package ru.valnovia.apps.viju

import kotlinx.parcelize.Parcelize

/**
 * Continue-watching card: the watch progress of one content.
 */
@Parcelize
data class ContinueWatchingItem(val watchProgress: UiWatchingItem) : ParcelableItem

/** The Kotlin callers' name for the card (Java's ActionClickListener names the class itself). */
typealias ContinueWatchItem = ContinueWatchingItem
