package ru.valnovia.apps.viju

import kotlinx.parcelize.Parcelize

/**
 * The continue-watching row of the main page as one item of its block (DisplayType.WATCHING_ITEMS):
 * the cards in the order they are shown.
 */
@Parcelize
data class ContinueWatchingModel(val contents: List<ContinueWatchingItem>) : ParcelableItem
