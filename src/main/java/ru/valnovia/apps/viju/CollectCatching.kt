package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the upstream into the collector and returns what the collection threw, or null when it
 * completed.
 */
internal suspend fun <T> collectCatching(upstream: Flow<T>, collector: FlowCollector<T>): Throwable? =
    try {
        upstream.collect(collector)
        null
    } catch (e: Throwable) {
        e
    }
