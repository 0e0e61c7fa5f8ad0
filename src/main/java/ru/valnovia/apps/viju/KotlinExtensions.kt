package ru.valnovia.apps.viju

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

/**
 * Suspends and resumes the caller with [exception] from a task dispatched on [Dispatchers.Default].
 */
suspend fun suspendAndThrow(exception: Exception) =
  suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
    Dispatchers.Default.dispatch(continuation.context, Runnable {
      continuation.intercepted().resumeWithException(exception)
    })
    // Always suspends. The exception reaches the caller only after the Default dispatcher runs the
    // task, then via the caller's own dispatcher.
    COROUTINE_SUSPENDED
  }
