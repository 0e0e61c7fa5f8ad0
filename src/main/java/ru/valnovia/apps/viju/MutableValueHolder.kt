package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.StateFlow

/**
 * A holder whose current value can be read and written, and also observed as a state and as
 * events.
 */
interface MutableValueHolder<T> : StateFlow<T>, EventFlow<T> {
    override var value: T

    /** Sets the current value; collectors of the state get it as the new state. */
    fun post(value: T) {
        this.value = value
    }
}
