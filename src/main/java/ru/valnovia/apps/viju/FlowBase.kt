package ru.valnovia.apps.viju

import kotlin.coroutines.coroutineContext

abstract class FlowBase<T> : SuspendingSource<T> {

    final override suspend fun collect(collector: Collector<in T>) {
        val owner = FlowOwner(collector, coroutineContext)
        try {
            // The concrete flow's block emits into the wrapping collector
            (this as BlockFlow<T>).block(owner)
        } finally {
            // Runs even if the block throws or is cancelled.
            owner.t()
        }
    }
}
