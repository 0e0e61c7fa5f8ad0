/*
 * Runs a suspending block as a small state machine. The first resume calls the block with the
 * receiver and this continuation. If the block suspends, the second resume returns its result, and
 * the base class hands that to completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valnovia.apps.viju

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that calls [block] with [receiver] on its first resume.
 */
class CoroutineResumer(
    completion: Continuation<Any?>?,
    context: CoroutineContext?,
    private val block: Function2<*, *, *>,
    private val receiver: Any?,
) : ContinuationImpl(completion, context) {
    /**
     * State is 0 before the block starts, 1 after it starts, and 2 once a result has been
     * returned; any further resume throws.
     */
    private var intercepted = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (intercepted) {
            0 -> {
                intercepted = 1
                // A failed first resume rethrows here, so the block never starts.
                result.getOrThrow()
                @Suppress("UNCHECKED_CAST")
                return (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
            }

            1 -> {
                intercepted = 2
                return result.getOrThrow()
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
