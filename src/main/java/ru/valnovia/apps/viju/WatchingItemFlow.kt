package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

/**
 * For each list the source emits, emits the item with the latest updatedAt converted by
 * toWatchingDto, or null for an empty list. On ties maxByOrNull keeps the first such item. Each
 * collect collects the source again.
 */
internal class WatchingItemFlow(
    private val source: Flow<List<WatchingItem>>
) : Flow<UiWatchingItem?> {
    override suspend fun collect(
        collector: FlowCollector<UiWatchingItem?>
    ) {
        source.collect { watchingItems ->
            val item = watchingItems.maxByOrNull { it.updatedAt }
                ?.let { watchingItem ->
                    watchingItem.toWatchingDto()
                }
            collector.emit(item)
        }
    }

}
