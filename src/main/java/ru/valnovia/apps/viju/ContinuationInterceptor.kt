package ru.valnovia.apps.viju

import kotlin.coroutines.CoroutineContext

/**
 * Context element that wraps continuations to intercept their resumption.
 */
public interface ContinuationInterceptor : CoroutineContext.Element {
    /**
     * The key of the interceptor in a [CoroutineContext].
     */
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    /**
     * Returns a continuation that wraps [continuation] and intercepts its resumption.
     */
    public fun <T> interceptContinuation(
        continuation: Continuation2<T>
    ): Continuation2<T>

    /**
     * Counterpart of interceptContinuation. It takes back a continuation that method returned, so
     * anything tied to it can be released.
     */
    public fun releaseInterceptedContinuation(continuation: Continuation2<*>)
}
