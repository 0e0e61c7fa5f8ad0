/*
 * A coroutine with a Unit result that reports an uncaught failure through the context's exception
 * handling.
 */
package ru.valnovia.apps.viju

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

@OptIn(InternalCoroutinesApi::class)
open class ErrorLoggingJob(context: CoroutineContext, active: Boolean) : AbstractCoroutine<Unit>(context, true, active) {
    // Uncaught failures go to the context's exception handler
    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        // Returning true marks the exception as handled, so the job machinery does not report it
        // again.
        return true
    }
}
