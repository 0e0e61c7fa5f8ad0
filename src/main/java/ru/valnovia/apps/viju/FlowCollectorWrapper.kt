package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each value on to the wrapped collector.
 */
class FlowCollectorWrapper(private val collector: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) = collector.emit(value)
}
