/*
 * Hands an unhandled coroutine exception to each loaded handler in turn, then to the current
 * thread's uncaught exception handler.
 */
package ru.valnovia.apps.viju

import kotlin.coroutines.CoroutineContext

/**
 * Handlers that get every unhandled coroutine exception before the thread's handler does.
 */
val handlers: List<ExceptionHandler> = ExceptionHandlerLoader.loadAll().asSequence().toList()

fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    for (handler in handlers) {
        try {
            handler.handleException(context, exception)
        } catch (t: Throwable) {
            val currentThread = Thread.currentThread()
            // A handler that throws doesn't stop the loop. If it rethrows the same exception, that
            // exception goes to the thread's handler as is; any other throwable is wrapped with
            // the original exception added as suppressed.
            currentThread.uncaughtExceptionHandler.uncaughtException(
                currentThread,
                if (exception === t) exception
                else RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                    addSuppressed(exception)
                }
            )
        }
    }
    val currentThread = Thread.currentThread()
    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
}
