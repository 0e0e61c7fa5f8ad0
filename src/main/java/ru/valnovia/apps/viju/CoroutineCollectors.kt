package ru.valnovia.apps.viju

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects this flow in a new coroutine of [scope], handing each value to [action].
 */
fun <T> Flow<T>.collectAsCoroutines(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    scope.launch {
        collect { action(it) }
    }

/**
 * Collects this flow in a new coroutine of [scope], handing each value to [onEach]. A failure of
 * the flow or of [onEach] goes to [onError]; a cancellation is not reported.
 */
fun <T> Flow<T>.collectIgnoringCancellationCoroutines(
    scope: CoroutineScope,
    onEach: suspend (T) -> Unit,
    onError: (Throwable) -> Unit
): Job = scope.launch {
    try {
        collect { onEach(it) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError(e)
    }
}
