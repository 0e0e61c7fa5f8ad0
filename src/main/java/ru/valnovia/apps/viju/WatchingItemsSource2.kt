/*
 * Loads a page of watching items for a content id; a null offset or limit is passed to the API
 * unchanged.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.catch
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

class WatchingItemsSource2(
    val api: ContentApi,
    val scheduler: DualSource
) : WatchingItemsSource {
    override fun loadWatchingItems(
        contentId: String,
        offset: Int?,
        limit: Int?
    ): SuspendingSource<List<WatchingItem>> = api
        .getWatchingItemsPage(contentId, offset, limit)
        // On any error fall back to an empty list
        .catch { emit(emptyList()) }
        .performOn(scheduler.secondary)
}
