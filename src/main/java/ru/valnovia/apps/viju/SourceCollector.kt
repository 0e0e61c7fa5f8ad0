package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a [FlowSource] to the [SuspendingSource] API.
 */
internal class SourceCollector(private val source: FlowSource) : SuspendingSource {
    /**
     * Suspends until the subscribed flow completes, forwarding every item it emits.
     */
    override suspend fun collectInto(collector: FlowCollector<Any?>) {
        collector.emitAll(source.subscribe())
    }
}
