/*
 * Serves as the base for flows that transform an upstream source under their own context and
 * buffering. When the capacity is OPTIONAL_CHANNEL, collect takes a fast path. An unchanged
 * context calls collectImpl directly, and a context with the same interceptor switches without
 * dispatching.
 */
package ru.valnovia.apps.viju

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow

internal abstract class FlowTransform<S, T>(
    public val upstream: SuspendingSource<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : BufferedFlow<T>(context, capacity, onBufferOverflow) {

    public override suspend fun collect(collector: Collector<T>) {
        // fast path
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            val newContext = collectContext + context
            if (newContext == collectContext) return collectImpl(collector)
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // Collectors of these two types pass through unwrapped, and any other collector is
                // wrapped with the collecting context.
                val safeCollector = when (collector) {
                    is FlowCollectorAdapter2,
                    is ru.valnovia.apps.viju.EmptyFlowCollector -> {
                        collector
                    }

                    else -> {
                        UndispatchedCollector(collector, collectContext)
                    }
                }
                return withContextUndispatched(newContext, safeCollector, threadContextElements(newContext)) {
                    collectImpl(it)
                }
            }
        }
        // Any other capacity, or a different interceptor, falls back to the buffered parent
        // collection.
        return super.collect(collector)
    }

    abstract suspend fun collectImpl(collector: Collector<T>)

    override fun toString(): String = "$upstream -> ${super.toString()}"

    override suspend fun collectTo(scope: SendingSource<T>) {
        // Wraps the send target so that collectImpl can emit into it.
        collectImpl(FlowCollectorAdapter2(scope))
    }
}
