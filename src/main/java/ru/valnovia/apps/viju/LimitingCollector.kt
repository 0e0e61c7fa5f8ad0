package ru.valnovia.apps.viju

class LimitingCollector<T>(
    private val emittedCount: Counter,
    private val limit: Int,
    private val delegate: Collector<T>
) : Collector<T> {
    override suspend fun emit(value: T) {
        // The shared counter increments before the comparison. With limit 3, the third value goes
        // out through emitAbort.
        if (++emittedCount.value >= limit) {
            // Emits the last value and aborts the underlying flow once the limit is reached
            delegate.emitAbort(value)
            return
        }
        delegate.emit(value)
    }
}
