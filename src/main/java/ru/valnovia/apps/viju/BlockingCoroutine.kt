/*
 * A coroutine that wakes a thread blocked waiting on it once it finishes, whether it completes
 * normally, fails or is cancelled.
 */
package ru.valnovia.apps.viju

import java.util.concurrent.locks.LockSupport
import kotlinx.coroutines.AbstractCoroutine

class BlockingCoroutine<T>(
    parentContext: CoroutineContext,
    private val blockedThread: Thread,
    private val dispatcher: EventLoopBase?
) : AbstractCoroutine<T>(parentContext, true, true) {

    override fun onCompleted(value: T) {
        // If completion runs on the blocked thread itself, that thread is not parked, and
        // unparking it would leave a stray permit for its next park.
        if (Thread.currentThread() != blockedThread)
            LockSupport.unpark(blockedThread)
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // Failure or cancellation must wake the blocked thread just like normal completion.
        if (Thread.currentThread() != blockedThread)
            LockSupport.unpark(blockedThread)
    }

}
