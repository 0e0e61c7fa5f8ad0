/*
 * Lazy value that runs its initializer at most once, even across threads. The lock defaults to the
 * instance itself, and a volatile field holds the result, with a sentinel meaning not yet
 * computed.
 */
package ru.valnovia.apps.viju

import java.io.Serializable

class SynchronizedLazyImpl<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: Function0<out T>? = initializer
    @Volatile private var cachedValue: Any? = UNINITIALIZED_VALUE
    private val lock = lock ?: this

    override val value: T
        get() {
            // Fast path: once the value is set, the volatile read returns it without locking.
            val _v1 = cachedValue
            if (_v1 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                // Checked again under the lock, because another thread may have finished
                // initializing while this one waited.
                val _v2 = cachedValue
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    cachedValue = typedValue
                    // Dropping the initializer releases whatever it captured. It is not needed
                    // once the value is cached.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = cachedValue !== UNINITIALIZED_VALUE

    override fun toString(): String = if (cachedValue !== UNINITIALIZED_VALUE) value.toString() else "Lazy value not initialized yet."

    /**
     * Reading value here runs the initializer if needed, so the serialized form always holds a
     * computed value.
     */
    private fun writeReplace(): Any = InitializedLazyImpl(value)
}
