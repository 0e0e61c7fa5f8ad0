package ru.valnovia.apps.viju

/**
 * A [Collector] that passes each emitted value to [onCollect]
 */
class FlowCollectorAdapter(
    private val onCollect: suspend (Any?) -> Unit
) : Collector<Any?> {

    /**
     * Suspends the emitter until onCollect returns; anything onCollect throws reaches the emitter.
     */
    override suspend fun emit(value: Any?) {
        onCollect(value)
    }
}
