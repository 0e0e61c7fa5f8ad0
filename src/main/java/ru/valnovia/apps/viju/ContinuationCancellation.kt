/*
 * Wraps a continuation's cancellation as a handled throwable. When no cause is given, it uses a
 * CancellationException that names the continuation. The volatile `_resumed` flag is changed
 * atomically through `RESUMED_UPDATER`.
 */
package ru.valnovia.apps.viju

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class ContinuationCancellation(
    continuation: Continuation<*>,
    cause: Throwable?,
    handled: Boolean
) : HandledThrowable(
    cause ?: CancellationException("Continuation $continuation was cancelled normally"),
    handled
) {
    @Volatile
    private var _resumed: Int = 0

    companion object {
        /**
         * The updater finds the field by the string `"_resumed"`, so that field must stay a
         * volatile Int with exactly this name.
         */
        @JvmField
        val RESUMED_UPDATER: AtomicIntegerFieldUpdater<ContinuationCancellation> =
            AtomicIntegerFieldUpdater.newUpdater(
                ContinuationCancellation::class.java,
                "_resumed"
            )
    }
}
