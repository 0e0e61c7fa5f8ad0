package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

/**
 * SuspendingSource that maps between item types.
 */
class MappedFlow3(
    private val source: SuspendingSource<MutableList<WatchingItem>>,
) : SuspendingSource<UiWatchingItem?> {

    override suspend fun collect(collector: Collector<UiWatchingItem?>) {
        // Each list from the source is reduced to one item before reaching the collector.
        source.collectInto(MappedFlowCollector(collector))
    }

    class MappedFlowCollector(private val collector: Collector<UiWatchingItem?>): Collector<MutableList<WatchingItem>> {

        // Emits the most recently updated item, or null for an empty list.
        override suspend fun emit(value: MutableList<WatchingItem>) {
            // If several items tie on updatedAt, the first one in list order wins.
            collector.emit(value.maxByOrNull { item -> item.updatedAt }?.toWatchingDto())
        }
    }
}
