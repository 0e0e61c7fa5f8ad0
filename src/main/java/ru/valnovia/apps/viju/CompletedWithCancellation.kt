/*
 * Pairs a result value with the handler to run on cancellation.
 */
package ru.valnovia.apps.viju

internal data class CompletedWithCancellation(val result: Any?, val onCancellation: (Throwable) -> Unit)
