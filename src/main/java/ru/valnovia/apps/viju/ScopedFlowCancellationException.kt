package ru.valnovia.apps.viju

import java.util.concurrent.CancellationException

/**
 * Throwable instance to signal scoped flow cancellation if child job of the scoped flow
 * is cancelled.
 */
class ScopedFlowCancellationException :
  CancellationException("Child of the scoped flow was cancelled") {
  /**
   * The stack trace stays empty, so creating this exception captures no frames.
   */
  override fun fillInStackTrace(): Throwable {
    stackTrace = emptyArray()
    return this
  }
}
