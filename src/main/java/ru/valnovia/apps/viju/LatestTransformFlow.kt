/*
 * Runs block for each upstream value but keeps only the newest one. When a value arrives, the
 * transformation still running for the previous value is cancelled and awaited before a new one
 * starts. Emissions from an outdated value therefore stop once the next value comes in.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class LatestTransformFlow<T, R>(
    val block: suspend (suspendingCollector: FlowCollector<R>, value: T) -> Unit,
    flow: SuspendingSource<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : FlowTransform<T, R>(flow, context, capacity, onBufferOverflow) {
    /**
     * Returns a copy with the given context, capacity and overflow settings that keeps the same
     * block and upstream.
     */
    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ) = LatestTransformFlow(
        block,
        upstream,
        context,
        capacity,
        onBufferOverflow
    )

    override suspend fun flowCollect(suspendingCollector: FlowCollector<R>) = coroutineScope {
        var processor: Job? = null
        upstream.collect { value ->
            // Cancel the transformation of the previous value before starting a new one
            processor?.let {
                it.cancel(ScopedFlowCancellationException())
                // Waiting for the cancelled job ensures two blocks never emit to the collector at
                // the same time.
                it.join()
            }
            // UNDISPATCHED makes block run at once, up to its first suspension, and coroutineScope
            // waits for the last job before flowCollect returns.
            processor = launch(start = CoroutineStart.UNDISPATCHED) {
                block(suspendingCollector, value)
            }
        }
    }
}
