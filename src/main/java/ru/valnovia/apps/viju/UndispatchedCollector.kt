/*
 * Wraps a collector so each emitted value goes through withContextUndispatched, using a fixed
 * context, its precomputed thread-context count and one reused emitter lambda.
 */
package ru.valnovia.apps.viju

internal class UndispatchedCollector<T>(
    collector: Collector<T>,
    private val context: CoroutineContext,
) : Collector<T> {

    private val contextState = ThreadContext.countAll(context)

    private val emitter: suspend (arg: T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, contextState, emitter)
    }
}
