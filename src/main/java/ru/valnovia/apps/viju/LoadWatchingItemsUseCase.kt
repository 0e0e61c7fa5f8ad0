package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

/** The user's watching items of one content, as the card calls them (the factory hands getWatchingItemsUseCase in here). */
typealias LoadWatchingItemsUseCase = WatchingItemsSource

/** The user's watching items of one content (for a serial, its episodes), one page of them. */
operator fun WatchingItemsSource.invoke(contentId: String, offset: Int?, limit: Int?): Flow<List<WatchingItem>> =
    loadWatchingItems(contentId, offset, limit)
