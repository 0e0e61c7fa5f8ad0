/*
 * Bridges a FlowSource to SuspendingSource: each collect call subscribes to the source again and
 * forwards every value it emits to the given collector.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Adapts a [FlowSource] to the [SuspendingSource] API.
 */
internal class SourceCollector(private val source: FlowSource) : SuspendingSource<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emitAll(source.subscribe())
    }
}
