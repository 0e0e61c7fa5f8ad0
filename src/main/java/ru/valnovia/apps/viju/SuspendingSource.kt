/*
 * Source whose suspending collectInto pushes its values of T into a Collector.
 */
package ru.valnovia.apps.viju

public interface SuspendingSource<out T> {

    public suspend fun collectInto(collector: Collector<T>)
}
