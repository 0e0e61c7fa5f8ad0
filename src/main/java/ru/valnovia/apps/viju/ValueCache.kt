/*
 * Stores typed values per ElementDescriptor and Key in two levels of ConcurrentHashMap; Key
 * declares no equals, so only the same Key instance finds a value again.
 */
package ru.valnovia.apps.viju

import java.util.concurrent.ConcurrentHashMap

class ValueCache {

    class Key<T>

    private val cache: MutableMap<ElementDescriptor, MutableMap<Key<*>, Any>> =
            ConcurrentHashMap<ElementDescriptor, MutableMap<Key<*>, Any>>(1)

    operator fun <T> get(descriptor: ElementDescriptor, key: Key<T>): T? = cache[descriptor]?.get(key) as T?

    fun <T : Any> getOrPut(
        descriptor: ElementDescriptor,
        key: Key<T>,
        defaultValue: () -> T
    ): T {
        /**
         * A stored value is returned without calling defaultValue; otherwise the new value is
         * stored in a per-descriptor map that is created on first use.
         */
        return get(descriptor, key) ?: defaultValue().also {
            cache.getOrPut(descriptor) { ConcurrentHashMap(1) }[key] = it
        }
    }
}
