/*
 * Abstract factory that creates scoped flows from an identifier and argument flows, looks up or
 * wraps serializers for an identifier, and takes module collectors through register.
 */
package ru.valnovia.apps.viju

abstract class ValueFactory {
    abstract fun <T> create(identifier: StringIdentifiable<T>, arguments: List<ScopedFlow<*>> = emptyList()): ScopedFlow<T>
    abstract fun <T> lookup(identifier: StringIdentifiable<in T>, name: String): ParamSerializer<out T>
    abstract fun <T> wrap(identifier: StringIdentifiable<in T>, value: T): TypedSerializer<T>
    abstract fun register(collector: ModuleCollector)
}
