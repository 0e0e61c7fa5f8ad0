package ru.valnovia.apps.viju

/**
 * Writes values of type [T] to a JSON stream (the writing side of gson's type adapters).
 */
abstract class TypeAdapter2<T> {
    abstract fun write(out: ValueWriter, value: T?)
}
