/*
 * Wraps one arbitrary value, where a Closed instance marks a closed result holding an optional
 * exception and FAILED is a shared plain failure. Equality and hash follow the wrapped value, and
 * a null value hashes to zero.
 */
package ru.valnovia.apps.viju

class Result2<T>(@PublishedApi internal val value: Any?) {

    override fun equals(other: Any?): Boolean = other is Result2<*> && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = if (value is Closed) value.toString() else "Value($value)"

    open class Failed {
        override fun toString(): String = "Failed"
    }

    class Closed(val exception: Throwable?) : Failed() {
        override fun equals(other: Any?): Boolean = other is Closed && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Closed($exception)"
    }

    companion object {
        val FAILED = Failed()
    }

}
