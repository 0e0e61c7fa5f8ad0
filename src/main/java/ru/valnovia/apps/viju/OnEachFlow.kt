/*
 * Wraps a source so each value is first awaited through a suspending transform, then emitted
 * downstream unchanged. An exception from the transform stops that value from reaching the
 * collector.
 */
package ru.valnovia.apps.viju

class OnEachFlow<T>(
    private val upstream: SuspendingSource<T>,
    private val transform: suspend (T) -> Unit
) : SuspendingSource<T> {
    override suspend fun collect(collector: Collector<T>) {
        upstream.collectInto(OnEachCollector(collector, transform))
    }

    private class OnEachCollector<T>(
        private val collector: Collector<T>,
        private val transform: suspend (T) -> Unit
    ) : Collector<T> {
        override suspend fun emit(value: T) {
            transform(value)
            collector.emit(value)
        }
    }
}
