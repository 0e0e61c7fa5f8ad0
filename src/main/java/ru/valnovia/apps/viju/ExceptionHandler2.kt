package ru.valnovia.apps.viju

import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element that handles exceptions.
 */
public interface ExceptionHandler : CoroutineContext.Element {
    /**
     * Key of [ExceptionHandler] in a coroutine context.
     */
    public companion object Key : CoroutineContext.Key<ExceptionHandler>

    /**
     * Invoked when [exception] was caught in the specified [context] and needs to be handled.
     */
    public fun handleException(context: CoroutineContext, exception: Throwable)
}
