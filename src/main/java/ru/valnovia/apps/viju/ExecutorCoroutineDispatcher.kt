/*
 * Adapts a java.util.concurrent Executor into a closeable coroutine dispatcher that supports
 * delays. Dispatched blocks go to the executor. If the executor rejects a block, the coroutine's
 * context is cancelled and the block runs on Dispatchers.IO instead. Delays use the executor's own
 * scheduler when it is a ScheduledExecutorService, and DefaultExecutor otherwise. Closing shuts
 * the executor down only if it is an ExecutorService.
 */
package ru.valnovia.apps.viju

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.CancellationException
import ru.valnovia.apps.viju.CancellationHandler2.CancelFutureOnCancel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Delay
import kotlinx.coroutines.Dispatchers

class ExecutorCoroutineDispatcher(override val executor: Executor) : CloseableCoroutineDispatcher(), Delay {

    init {
        // Метод вызывается через рефлексию, ошибки игнорируются
        try {
            val scheduledExecutor = executor as? ScheduledThreadPoolExecutor
            if (scheduledExecutor != null) {
                REMOVE_FUTURE_ON_CANCEL?.invoke(scheduledExecutor, true)
            }
        } catch (e: Throwable) {
        }
    }

    override fun dispatch(context: CoroutineContext, block: Runnable): Unit = try {
        executor.execute(block)
    } catch (e: RejectedExecutionException) {
        context.cancel(CancellationException("The task was rejected", e))
        // The block still has to run after cancellation, so that the coroutine is resumed and can
        // see that it was cancelled.
        Dispatchers.IO.dispatch(context, block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val scheduledExecutor = executor as? ScheduledExecutorService
        var future: ScheduledFuture<*>? = null
        if (scheduledExecutor != null) {
            val task = ResumeUndispatchedRunnable(this, continuation)
            val context = continuation.context
            try {
                future = scheduledExecutor.schedule(task, timeMillis, TimeUnit.MILLISECONDS)
            } catch (e: RejectedExecutionException) {
                context.cancel(CancellationException("The task was rejected", e))
            }
        }
        // Future stays null both when the executor cannot schedule and when it rejected the task;
        // in either case DefaultExecutor handles the delay.
        if (future != null) {
            // Cancelling the continuation cancels the pending future, so the resume task does not
            // fire later.
            continuation.invokeOnCancellation(CancelFutureOnCancel(future))
            return
        }
        DefaultExecutor.scheduleResumeAfterDelay(timeMillis, continuation)
    }

    override fun close() {
        (executor as? ExecutorService)?.shutdown()
    }

    /**
     * Equality and hash both rely on the executor's identity, so two dispatchers over the same
     * executor instance are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is ExecutorCoroutineDispatcher && other.executor === executor

    override fun hashCode(): Int = System.identityHashCode(executor)

    override fun toString(): String = executor.toString()
}
