/*
 * Value holder that is also a T-to-V function, with a builder of the same shape.
 */
package ru.valnovia.apps.viju

interface TransformingFlow<T, V> : ValueHolder2<V>, Function1<T, V> {

    interface Builder<T, V> : ResultState2<V>, Function1<T, V>

    fun builder(): Builder<T, V>
}
