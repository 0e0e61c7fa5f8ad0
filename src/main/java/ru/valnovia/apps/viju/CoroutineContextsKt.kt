/*
 * Builds coroutine contexts and, for undispatched starts, records the context to restore.
 * newCoroutineContext merges the scope's context with the given one and makes sure a dispatcher is
 * present; updateUndispatchedCompletion walks a continuation's caller frames.
 */
package ru.valnovia.apps.viju

import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.Dispatchers

internal fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    val scopeContext = coroutineContext
    // ElementCheckFold decides whether the scope context is rebuilt element by element through
    // ElementCopyFold; otherwise it is reused as it is.
    val inherited =
        if (scopeContext.fold(false, ElementCheckFold)) scopeContext.fold(EmptyCoroutineContext, ElementCopyFold)
        else scopeContext
    // Elements of context replace scope elements that have the same key.
    val combined = inherited + context
    // Default is added only when no interceptor is present, so a scope holding just a Job gets
    // Dispatchers.Default.
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null)
        combined + Dispatchers.Default else combined
}

// Finds the undispatched coroutine that completes this continuation and stores the context to restore.
internal fun Continuation<*>.updateUndispatchedCompletion(
    context: CoroutineContext,
    oldValue: Any?,
): UndispatchedCoroutine<*>? {
    if (this !is CoroutineStackFrame) return null
    if (context[UndispatchedMarker] == null) return null
    var frame: CoroutineStackFrame = this
    var completion: UndispatchedCoroutine<*>? = null
    // The walk stops at a DispatchedCoroutine, at a frame with no caller, or at the first
    // UndispatchedCoroutine; only the last case gives a result.
    while (frame !is DispatchedCoroutine<*>) {
        frame = frame.callerFrame ?: break
        if (frame is UndispatchedCoroutine<*>) {
            completion = frame
            break
        }
    }
    if (completion != null) {
        completion.savedContext = context
        completion.savedOldValue = oldValue
    }
    return completion
}
