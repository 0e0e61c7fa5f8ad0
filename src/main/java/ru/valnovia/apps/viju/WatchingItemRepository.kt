/*
 * Fetches one watching item by id and position, passing the position through millisToSeconds, and
 * runs the resulting flow on the scheduler's background context.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

class WatchingItemRepository(
    val api: ContentApi,
    val scheduler: DualSource
) :
    WatchingItemSource {
    override fun getWatchingItem(
        watchingItemId: String,
        position: Long
    ): SuspendingSource<WatchingItem> {
        return FlowOps.runOn(
            api.getWatchingItem(watchingItemId, CommonUtilsKt.millisToSeconds(position)),
            scheduler.background()
        )
    }
}
