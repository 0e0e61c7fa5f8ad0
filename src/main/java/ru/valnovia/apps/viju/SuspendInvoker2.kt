package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector

object SuspendInvoker2 {
    // Emits the value, then aborts the flow that is being collected.
    @JvmStatic
    suspend fun emitAndAbort(collector: FlowCollector<Any?>, value: Any?): Nothing {
        // Nothing as return type: this never returns normally, and the exception is thrown only
        // after emit has completed.
        collector.emit(value)
        throw FlowAbortException(collector)
    }
}
