package ru.valnovia.apps.viju

import java.io.Serializable

/**
 * A discriminated union that encapsulates a successful outcome with a value of type [T]
 * or a failure with an arbitrary [Throwable] exception.
 *
 * @param T type of the successful value.
 */
public class Result<out T> : Serializable {

    /**
     * The holder is untyped. Anything other than a Failure counts as success and yields null.
     */
    internal companion object {
        /**
         * Returns the encapsulated [Throwable] exception if [valueHolder] is a [Failure], or `null` otherwise.
         */
        @JvmStatic
        internal fun exceptionOrNull(valueHolder: Any?): Throwable? =
            when (valueHolder) {
                is Failure -> valueHolder.exception
                else -> null
            }
    }

    /**
     * Represents a failed outcome.
     */
    internal class Failure(
        /**
         * The exception that was thrown when the computation failed.
         */
        @JvmField
        val exception: Throwable
    ): Serializable {
        /**
         * Equality follows the exceptions, and Throwable does not override equals, so only the
         * same exception instance matches.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = StringBuilder().append("Failure(").append(exception).append(')').toString()
    }
}
