/*
 * Suspending sink of values; contravariant, so a Collector<Any?> serves any T.
 */
package ru.valnovia.apps.viju

public interface Collector<in T> {
    public suspend fun emit(value: T)
}
