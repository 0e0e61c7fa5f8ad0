/*
 * Shared flow helpers. toStateFlow wraps a start value in a MutableStateValue, storing NullValue
 * for null. buffer on an EventFlow decides whether any extra buffering is added.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn

object FlowUtils {
    val NONE = StringCaret("NONE")
    val PENDING = StringCaret("PENDING")

    fun <T> toStateFlow(value: T): MutableValueHolder<T> = MutableStateValue(value ?: NullValue)

    fun <T> EventFlow<T>.buffer(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): Flow<T> {
        // Capacity 0, 1 or the default with DROP_OLDEST returns the event flow unchanged. Any
        // other request, such as 64 with SUSPEND, runs upstream in context behind a new buffer.
        val rendered = this
        // -2 requests the default buffer size
        return if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
            rendered
        } else {
            (rendered as Flow<T>).flowOn(context).buffer(capacity, onBufferOverflow)
        }
    }
}
