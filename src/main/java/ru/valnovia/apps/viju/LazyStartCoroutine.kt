/*
 * Coroutine that is created inactive; its block is built at construction with this coroutine as
 * both receiver and completion, and it is launched cancellably only from onStart.
 */
package ru.valnovia.apps.viju

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

class LazyStartCoroutine<T>(
        parentContext: CoroutineContext,
        block: suspend WorkScope.() -> T
) : DeferredResultCoroutine<T>(parentContext, active = false) {

    val pendingJob: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)

    override fun onStart() {
        // the block runs only once the coroutine is started
        pendingJob.startCancellable(this)
    }
}
