package ru.valnovia.apps.viju

/**
 * An error carrying a message and the cause it wraps.
 */
class WrappedError(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    companion object {
        @JvmStatic
        fun create(message: String?, cause: Throwable?): WrappedError = WrappedError(message, cause)
    }
}
