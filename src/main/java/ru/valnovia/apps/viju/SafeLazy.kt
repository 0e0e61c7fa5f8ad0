/*
 * A lazy value whose initializer may run on several threads at once, but only the first result is
 * published. The value field starts as a sentinel and is set by compare-and-set, and every caller
 * returns the value that won. Once the value is stored, the initializer is dropped. Serialization
 * writes the computed value in an InitializedValue wrapper instead of this object.
 */
package ru.valnovia.apps.viju

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.UNINITIALIZED_VALUE as UninitializedValue

class SafeLazy<out T>(initializer: Function0<T>) : Lazy<T>, Serializable {
    @Volatile private var initializer: Function0<T>? = initializer
    // Looked up by name in VALUE_UPDATER.
    @Volatile private var b: Any? = UninitializedValue

    companion object {
        private val VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            SafeLazy::class.java,
            Any::class.java,
            "b"
        )
    }

    override val value: T
        get() {
            val current = b
            if (current !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return current as T
            }

            val initializerValue = initializer
            // A null initializer means another thread has already stored a value, so the getter
            // falls through and reads it.
            if (initializerValue != null) {
                val newValue = initializerValue.invoke()
                // If another thread stored its value first, newValue is discarded and the stored
                // value is returned below.
                if (VALUE_UPDATER.compareAndSet(this, UninitializedValue, newValue)) {
                    initializer = null
                    return newValue
                }
            }
            @Suppress("UNCHECKED_CAST") return b as T
        }

    override fun isInitialized(): Boolean = b !== UninitializedValue

    /**
     * toString reads the value only when it is already set, so it never runs the initializer.
     */
    override fun toString(): String = if (b !== UninitializedValue) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = InitializedValue(value)
}
