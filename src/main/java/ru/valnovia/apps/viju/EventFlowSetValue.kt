package ru.valnovia.apps.viju

/**
 * Sends [value] as the next event, the setter form of [MutableEventFlow.value].
 */
fun <T> MutableEventFlow<T>.setValue(value: T) = emit(value)

/**
 * Sends [value] as the next event, the setter form the search field uses on the view model's flows.
 */
fun <T> EventFlow<T>.setValue(value: T) = emitNow(value)

/**
 * Sets the holder's current [value].
 */
fun <T> MutableValueHolder<T>.setValue(value: T) {
    this.value = value
}
