/*
 * Provides a watching item for a channel at a given time shift.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

interface WatchingItemSource {
    fun getWatchingItem(channelId: String, timeShift: Long): SuspendingSource<WatchingItem>
}
