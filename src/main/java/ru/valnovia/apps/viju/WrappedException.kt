package ru.valnovia.apps.viju

/**
 * An exception with a message and cause, either of which may be null.
 */
class WrappedException(
    message: String?,
    // The original exception that caused this one
    cause: Throwable?
) : Exception(message, cause)
