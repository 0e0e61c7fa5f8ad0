/*
 * Flow wrapper that forwards upstream to the collector via collectCatching. A non-null Throwable
 * it returns goes to exceptionHandler with the same collector, which may emit further values.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CatchingFlow<out T>(
    private val upstream: Flow<T>,
    private val exceptionHandler: suspend FlowCollector<T>.(Throwable) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val exception = collectCatching(upstream, collector)
        if (exception != null) exceptionHandler(collector, exception)
    }
}
