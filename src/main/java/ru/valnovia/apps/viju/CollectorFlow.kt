/*
 * Adapts a flow of any element type to Flow<Any>, collecting the upstream through a
 * FlowCollectorWrapper around the downstream collector.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectorFlow(private val upstream: Flow<*>) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // The cast is unchecked: generic types are erased at runtime, so no element check happens
        // here.
        val upstream = upstream as Flow<Any>
        val wrapper = FlowCollectorWrapper(collector)
        upstream.collect(wrapper)
    }
}
