package ru.valnovia.apps.viju

import kotlinx.parcelize.Parcelize

/**
 * Main page row with a horizontal list of content cards (recommendations).
 */
@Parcelize
data class ContentListItem(val items: List<UiContent2>) : ParcelableItem
