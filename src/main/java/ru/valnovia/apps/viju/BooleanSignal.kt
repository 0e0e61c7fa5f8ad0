/*
 * Wraps one event flow of Booleans: emitTrue and emitFalse push values into it, and asFlow gives
 * collectors a read-only view of it.
 */
package ru.valnovia.apps.viju

/**
 * A [Signal] implementation with a boolean argument.
 */
internal class BooleanSignal : Signal {
    private val channel: MutableEventFlow<Boolean> = mutableEventFlow()

    override fun asFlow(): EventFlow<Boolean> = channel.asEventFlow()

    override fun emitTrue() {
        channel.emit(true)
    }

    override fun emitFalse() {
        channel.emit(false)
    }
}
