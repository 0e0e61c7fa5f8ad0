/*
 * Cold flow adapter that turns each list of WatchingItem from upstream into one
 * ContinueWatchingItemsUi. Every item is mapped through toWatchingDto into a
 * ContinueWatchingItemUi, and each collect runs upstream again.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateFlowMapper(
    private val upstream: Flow<List<WatchingItem>>
) : Flow<ContinueWatchingItemsUi> {

    override suspend fun collect(collector: FlowCollector<ContinueWatchingItemsUi>) {
        upstream.collect(object : FlowCollector<List<WatchingItem>> {
            override suspend fun emit(value: List<WatchingItem>) {
                collector.emit(ContinueWatchingItemsUi(value.map { ContinueWatchingItemUi(it.toWatchingDto()) }))
            }
        })
    }
}
