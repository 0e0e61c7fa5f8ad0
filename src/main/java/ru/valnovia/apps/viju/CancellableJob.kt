/*
 * Declares a job that a coroutine context holds under its Key. The job can be started, cancelled
 * with an optional cause, joined by suspending and asked whether it is active, completed or
 * cancelled. It can also be given child jobs and a handler to run on completion, which the
 * returned handle can dispose.
 */
@file:Suppress("DEPRECATION_ERROR")

package ru.valnovia.apps.viju

import java.util.concurrent.CancellationException
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.ChildJob
import kotlinx.coroutines.DisposableHandle
import kotlin.coroutines.CoroutineContext

public interface CancellableJob : CoroutineContext.Element {
    public fun invokeOnCompletion(
        onCancelling: Boolean = false,
        invokeImmediately: Boolean = true,
        handler: OneArgFunction<Throwable?, Unit>
    ): DisposableHandle

    public fun isCompleted(): Boolean

    public fun cancel(cause: CancellationException? = null)

    public fun isActive(): Boolean

    public fun attachChild(child: ChildJob): ChildHandle

    public fun isCancelled(): Boolean

    public fun start(): Boolean

    public fun getCancellationException(): CancellationException

    public suspend fun join()

    /**
     * The job's key in the coroutine's context.
     */
    public companion object Key : CoroutineContext.Key<CancellableJob>
}
