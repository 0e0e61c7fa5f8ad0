package ru.valnovia.apps.viju

import java.util.concurrent.CancellationException

/**
 * Thrown to stop collecting a flow once no more elements are needed.
 */
internal class FlowAbortException(
    @JvmField
    val collector: Collector<*>
) : CancellationException("Flow was aborted, no more elements needed") {
    /**
     * Captures no stack trace, since the exception only stops collection early.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
