package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * collectInto is the name under which the code collects a [Flow] (a [SuspendingSource]) into a
 * collector: it is [Flow.collect].
 */
suspend fun <T> Flow<T>.collectInto(collector: FlowCollector<T>) = collect(collector)
