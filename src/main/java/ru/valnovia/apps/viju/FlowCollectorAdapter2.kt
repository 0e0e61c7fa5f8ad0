package ru.valnovia.apps.viju

/**
 * Adapter to use a [SendChannel] as a [Collector]: every emitted value is sent to the channel.
 */
@Suppress("ClassName")
class FlowCollectorAdapter2<T>(
    val target: SendChannel<T>,
) : Collector<T> {
    /**
     * send suspends while the channel is full, so the emitter waits for the channel to take the
     * value.
     */
    override suspend fun emit(value: T) = target.send(value)
}
