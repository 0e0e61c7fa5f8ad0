package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector

/**
 * The holder must start with the marker, or the first emission also throws.
 */
private class SingleValueCollector<T>(private val holder: ValueHolder<Any?>) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        // The holder still contains the "nothing collected" marker only for the first element
        if (holder.value !== NullSymbol.VALUE) {

            // A second emission fails collection instead of overwriting the first value.
            throw IllegalArgumentException("Flow has more than one element")
        }

        holder.value = value
    }
}
