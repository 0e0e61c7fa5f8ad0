/*
 * Wraps three kinds of cancellation targets as TaskState handlers, and in each one invoke simply
 * forwards its argument to handleException, which acts on the target.
 */
package ru.valnovia.apps.viju

import java.util.concurrent.Future

internal sealed class CancellationHandler2(): TaskState() {
    internal class CancelFutureOnCancel(private val target: Future<*>) : CancellationHandler2() {
        override fun handleException(cause: Throwable?) {
            // Only a non-null cause cancels the future, and cancel(false) lets a task that is
            // already running finish without being interrupted.
            if (cause != null) target.cancel(false)
        }
        override fun invoke(p1: Throwable?) { handleException(p1) }
        override fun toString() = "CancelFutureOnCancel[$target]"
    }

    internal class DisposeOnCancel constructor(private val target: Disposable2) : CancellationHandler2() {
        /**
         * Disposes on every call, whatever the cause, including null.
         */
        override fun handleException(cause: Throwable?) { target.dispose() }
        override fun invoke(p1: Throwable?) { handleException(p1) }
        override fun toString() = "DisposeOnCancel[$target]"
    }

    internal class InvokeOnCancel constructor(private val target: Function1<Throwable?, Unit>) : CancellationHandler2() {
        /**
         * The lambda receives the cause unchanged, so it must handle null itself.
         */
        override fun handleException(cause: Throwable?) { target.invoke(cause) }
        override fun invoke(p1: Throwable?) { handleException(p1) }
        override fun toString() = "InvokeOnCancel[${target.simpleClassName()}@${hexAddress()}]"
    }
}
