package ru.valnovia.apps.viju

import kotlinx.parcelize.Parcelize

/**
 * The channels of one category, shown as one row under the category title.
 */
@Parcelize
data class ChannelsRow(val channels: List<UiTvChannel>) : ParcelableItem
