package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TakeFlow<T>(private val upstream: Flow<T>, private val limit: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Each collect gets a fresh Counter, so the limit applies per collection, not across
        // collections.
        val counter = Counter()
        try {
            upstream.collect(LimitingCollector(counter, limit, collector))
        } catch (e: FlowAbortException) {
            // Only the abort raised for this collector ends the flow quietly
            if (e.collector !== collector) throw e
        }
    }
}
