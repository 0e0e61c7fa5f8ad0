package ru.valnovia.apps.viju

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn

/**
 * A flow that can be fused with a context and a buffer: [e] gives the flow that runs in
 * [context] with a buffer of [capacity] and the [overflow] strategy.
 */
interface td1<T> : Flow<T> {
    fun e(context: CoroutineContext, capacity: Int, overflow: BufferOverflow): Flow<T>
}

/**
 * Fusing of a state flow.
 */
object sv3 {
    /**
     * A state flow already keeps only its latest value: a conflating buffer (capacity 0, 1 or
     * CONFLATED, dropping the oldest value) leaves [flow] as it is; any other buffer or context is
     * applied on top of it.
     */
    @JvmStatic
    fun <T> c(flow: StateFlow<T>, context: CoroutineContext, capacity: Int, overflow: BufferOverflow): Flow<T> =
        if ((capacity in 0..1 || capacity == Channel.CONFLATED) && overflow == BufferOverflow.DROP_OLDEST) {
            flow
        } else {
            (flow as Flow<T>).flowOn(context).buffer(capacity, overflow)
        }
}

/**
 * [flow] behind a plain read-only flow, so its collectors cannot reach the flow's own type.
 */
fun <T> FlowWrapper(flow: Flow<T>): Flow<T> = object : Flow<T> by flow {}
