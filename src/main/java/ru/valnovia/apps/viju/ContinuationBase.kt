package ru.valnovia.apps.viju

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.Transient

/**
 * Continuation that keeps its coroutine context and releases the intercepted continuation.
 */
abstract class ContinuationBase(
    completion: Continuation<Any?>?,
    val contextOrNull: CoroutineContext?
) : mh(completion) {

    /**
     * With a null completion this constructor leaves the context null, and reading context then
     * throws.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = contextOrNull!!

    /**
     * Marked transient, so this field is left out of serialization.
     */
    @Transient
    var intercepted: Continuation<Any?>? = null

    /**
     * Releases the intercepted continuation through the context's [ContinuationInterceptor].
     * Does nothing if this continuation was not intercepted.
     */
    override fun t() {
        val intercepted = intercepted
        // Only a distinct wrapper is released. Nothing is released if interception never happened
        // or returned this same continuation.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = r40
    }
}
