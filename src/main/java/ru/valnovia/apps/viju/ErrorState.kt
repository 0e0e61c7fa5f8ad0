package ru.valnovia.apps.viju

/**
 * The error screen's state: nothing failed yet, or a failure with its message.
 */
sealed class ErrorState {
    object Initial : ErrorState()
    data class Failure(val message: String) : ErrorState()
}
