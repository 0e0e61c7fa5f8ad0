/*
 * Records the first emitted value in holder, then throws FlowAbortException so that collection
 * stops immediately.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector

internal class FirstValueCollector(
    private val holder: ValueHolder<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        holder.value = value
        throw FlowAbortException(this)
    }

}
