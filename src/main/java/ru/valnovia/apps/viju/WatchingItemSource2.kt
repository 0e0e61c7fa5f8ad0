/*
 * Supplies a watching item flow from the content API, passing seconds through millisToSeconds and
 * running upstream work on the config provider's io dispatcher.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class WatchingItemSource2(
    val repository: ContentApi,
    val dispatchers: ConfigProvider
) : WatchingItemSource {
    
    override fun getWatchingItem(id: String, seconds: Long): Flow<WatchingItem> =
        repository.getWatchingSeriesItem(id, seconds.millisToSeconds()).flowOn(dispatchers.io())
}
