package ru.valnovia.apps.viju.compat

import kotlinx.coroutines.channels.BufferOverflow
import ru.valnovia.apps.viju.EventFlow
import ru.valnovia.apps.viju.EventFlows

/**
 * The facade of the event-flow helpers in the form the decompiled callers use
 * (createChannel with its default-argument mask).
 */
object CoroutineFlowKt {
    fun <T> createChannel(capacity: Int, onBufferOverflow: BufferOverflow?, defaults: Int): EventFlow<T> =
        EventFlows.create(capacity, onBufferOverflow, defaults)
}
