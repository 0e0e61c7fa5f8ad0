/*
 * Wraps an upstream flow so that each collected value is mapped through the suspend transform and
 * passed downstream as a whole inner flow. Nothing here collects or concatenates those inner
 * flows, so ordering and draining are left to whoever collects the result.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits, for every upstream value, the flow produced by transform without collecting it
class ConcatTransformFlow<T, R>(private val upstream: Flow<T>, private val transform: suspend (value: T) -> Flow<R>) : Flow<Flow<R>> {
    override suspend fun collect(collector: FlowCollector<Flow<R>>) {
        // A new collector is built on each collect call, so every collection runs the upstream
        // afresh.
        upstream.collect(ConcatTransformCollector(collector, transform))
    }

    class ConcatTransformCollector<T, R>(private val collector: FlowCollector<Flow<R>>, private val transform: suspend (value: T) -> Flow<R>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            collector.emit(transform(value))
        }
    }
}
