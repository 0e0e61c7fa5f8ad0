/*
 * Converts a value of T into V, with a ValueHolder2 passed alongside.
 */
package ru.valnovia.apps.viju

public interface Transformer2<T, V> {

    public fun transform(value: T, tmp: ValueHolder2<*>): V
}
