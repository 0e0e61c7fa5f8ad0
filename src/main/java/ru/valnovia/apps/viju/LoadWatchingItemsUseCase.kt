package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

/**
 * The user's watching items of one content (for a serial, its episodes), one page of them.
 */
class LoadWatchingItemsUseCase(private val source: WatchingItemsSource) {

    operator fun invoke(contentId: String, offset: Int?, limit: Int?): Flow<List<WatchingItem>> =
        source.loadWatchingItems(contentId, offset, limit)
}
