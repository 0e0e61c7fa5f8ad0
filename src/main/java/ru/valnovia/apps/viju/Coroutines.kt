package ru.valnovia.apps.viju

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Converts a suspending block of code into a cold [Flow].
 *
 * Execution starts only on collection.
 *
 * @param block suspending operation returning a single result
 */
fun <T> emitFlow(block: suspend () -> T): Flow<T> = flow {
    // The block runs again for every collector, since the flow is cold.
    emit(block())
}

/**
 * Collects [source] emissions inside suspending function, routing values
 * and exceptions to callbacks.
 *
 * @param source cold flow to collect
 * @param onSuccess callback invoked for each emitted value
 * @param onError callback invoked on flow error
 */
suspend fun <T> subscribeSuspend(
    source: Flow<T>,
    onSuccess: suspend (T) -> Unit,
    onError: suspend (Throwable) -> Unit,
) {
    try {
        // The try covers onSuccess too, so a failure thrown by a callback reaches onError as well.
        source.collect { onSuccess(it) }
    } catch (t: Throwable) {
        // Catches Throwable, but a CancellationException is rethrown instead of passed to
        // onError.
        if (t is CancellationException) throw t
        onError(t)
        t.printStackTrace()
    }
}

/**
 * Collects this flow in [scope] and invokes [callback] for each emitted value.
 *
 * @param scope scope owning collection coroutine
 * @param callback callback for each emitted value
 *
 * @return launched job controlling collection lifecycle
 */
fun <T> Flow<T>.subscribe(
    scope: CoroutineScope,
    callback: (T) -> Unit,
): Job {
    return scope.launch {
        // Exceptions are not caught here; they go to the scope's exception handling.
        this@subscribe.collect { callback(it) }
    }
}

/**
 * Collects this flow in [scope] with all completion signals: values,
 * error and cancellation.
 *
 * @param scope scope owning collection coroutine
 * @param success callback for emitted values
 * @param error callback for errors
 * @param complete callback invoked when coroutine completes or is cancelled
 *
 * @return launched job controlling collection lifecycle
 */
fun <T> Flow<T>.subscribeWithCallbacks(
    scope: CoroutineScope,
    success: (T) -> Unit,
    error: (Throwable) -> Unit = {},
    complete: () -> Unit = {},
): Job {
    // Errors are handled inside, so the job fails only if onError or success throws, or is
    // cancelled.
    val job = scope.launch {
        subscribeSuspend(this@subscribeWithCallbacks, { success(it) }, { error(it) })
    }

    // Invoke complete when job finishes or cancels
    job.invokeOnCompletion { complete() }

    return job
}

/**
 * Coroutine helpers for callers written in Java.
 */
object Coroutines {

    /**
     * Collects [flow] in a coroutine launched in [scope] and hands each value to [onEach].
     */
    @JvmStatic
    fun <T> launch(flow: Flow<T>, scope: CoroutineScope, onEach: (T) -> Unit): Job =
        scope.launch {
            flow.collect { onEach(it) }
        }

    /**
     * [subscribeWithCallbacks] in the form Java callers use: [mask] marks the arguments left at
     * their default (bit 2 [error], bit 3 [complete]); a null one is left at its default too.
     */
    @JvmStatic
    fun <T> collectIn(
        flow: Flow<T>,
        scope: CoroutineScope,
        success: (T) -> Unit,
        error: ((Throwable) -> Unit)?,
        complete: (() -> Unit)?,
        mask: Int,
    ): Job = flow.subscribeWithCallbacks(
        scope,
        success,
        if (mask and 4 != 0 || error == null) ({}) else error,
        if (mask and 8 != 0 || complete == null) ({}) else complete,
    )
}
