/*
 * Suspends the producer until the publisher closes, then runs block. Block also runs when the wait
 * is cancelled or fails, and that exception is rethrown.
 */
package ru.valnovia.apps.viju

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun PullPublisher<*>.awaitClose(block: () -> Unit): Unit {
    // The publisher must itself be the calling coroutine's Job.
    if (coroutineContext[Job] !== this) error("awaitClose() can only be invoked from the producer context")
    try {
        suspendCancellableCoroutine<Unit> { cont -> invokeOnClose { cont.resume(Unit) } }
    } catch (e: Throwable) {
        block()
        throw e
    }
    block()
}
