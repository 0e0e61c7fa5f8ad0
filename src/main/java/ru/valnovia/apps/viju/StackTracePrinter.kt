/*
 * Error handler function that prints each throwable's stack trace.
 */
package ru.valnovia.apps.viju

object StackTracePrinter : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    error.printStackTrace()
  }
}
