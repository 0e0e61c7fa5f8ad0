package ru.valnovia.apps.viju

/**
 * A mutable count shared by the collectors of one collection.
 */
class Counter {
    @JvmField
    var value = 0
}

/**
 * Emits the last value and then aborts the flow that feeds this collector.
 */
internal suspend fun <T> Collector<T>.emitAbort(value: T) {
    emit(value)
    throw FlowAbortException(this)
}
