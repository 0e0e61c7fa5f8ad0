package ru.valnovia.apps.viju.compat

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The password screen's state events: a shared flow that keeps the latest value, so a collector
 * that comes later (and currentValue) still gets it, and tryEmit never fails.
 */
fun <T> SingleFlowEvent(): MutableSharedFlow<T> =
    MutableSharedFlow(replay = 1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_OLDEST)
