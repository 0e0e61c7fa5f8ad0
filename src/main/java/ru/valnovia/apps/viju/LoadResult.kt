/*
 * Outcome states of a load: three singleton states and two failures that carry a message.
 */
package ru.valnovia.apps.viju

internal sealed class LoadResult {
    object Done : LoadResult()

    object Idle : LoadResult()

    object Initial : LoadResult()

    /**
     * Equality and hash use only message, so two CodeErrors with equal text are equal.
     */
    class CodeError(val message: String) : LoadResult() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CodeError) return false
            if (message != other.message) return false
            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        /**
         * Prints, for example, CODE_ERROR(message=timeout) when message is timeout.
         */
        override fun toString(): String {
            return "CODE_ERROR(message=" + message + ")"
        }
    }

    /**
     * Uses the same message-only equality as CodeError, but an Error never equals a CodeError,
     * even when both have the same text.
     */
    class Error(val message: String) : LoadResult() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false
            if (message != other.message) return false
            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String {
            return "ERROR(message=" + message + ")"
        }
    }
}
