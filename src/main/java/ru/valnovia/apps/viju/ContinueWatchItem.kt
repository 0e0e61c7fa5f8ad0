package ru.valnovia.apps.viju

import kotlinx.parcelize.Parcelize

/**
 * Continue-watching card: the watch progress of one content.
 */
@Parcelize
data class ContinueWatchItem(val watchProgress: UiWatchingItem) : ParcelableItem
