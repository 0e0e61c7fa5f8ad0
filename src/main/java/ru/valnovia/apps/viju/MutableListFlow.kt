package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector

/**
 * A [ListFlow] that can be sent to: it keeps the latest value ([items] holds it), replays it to a
 * later collector, and [post] never suspends. The [initial] value is there from the start.
 */
class MutableListFlow<T>(initial: T) : ListFlow<T> {
    private val flow: EventFlow<T> = EventFlow<T>().also { it.tryEmit(initial) }

    /** Sends [value] without suspending; it replaces the kept one. */
    fun post(value: T) {
        flow.tryEmit(value)
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(collector)
    }

    override val items: List<T> get() = flow.replayCache
}
