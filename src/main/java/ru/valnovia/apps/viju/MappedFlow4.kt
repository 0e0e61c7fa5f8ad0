/*
 * Adapts a flow of UiWatchingItem into a flow of FullScreenVideoPlayerCombine by wrapping the
 * downstream collector, so each upstream item is emitted, in order, as a new combine holding only
 * watchingItem; each collect call collects the upstream anew.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow4(private val upstream: Flow<UiWatchingItem>) :
    Flow<FullScreenVideoPlayerCombine> {

    override suspend fun collect(collector: FlowCollector<FullScreenVideoPlayerCombine>) {
        upstream.collect(MappingCollector(collector))
    }

    class MappingCollector(private val collector: FlowCollector<FullScreenVideoPlayerCombine>) :
        FlowCollector<UiWatchingItem> {
        override suspend fun emit(value: UiWatchingItem) {
            collector.emit(FullScreenVideoPlayerCombine(watchingItem = value))
        }

    }
}
