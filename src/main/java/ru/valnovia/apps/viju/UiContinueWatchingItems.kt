/*
 * A Parcelable list of continue-watching entries, stored as one ParcelableItem.
 */
package ru.valnovia.apps.viju

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class UiContinueWatchingItems(
        val contents: List<ContinueWatchingItem>,
) : ParcelableItem
