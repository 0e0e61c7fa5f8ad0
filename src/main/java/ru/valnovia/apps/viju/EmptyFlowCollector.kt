package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector

/** Пустой коллектор, который ничего не делает. */
object EmptyFlowCollector : FlowCollector<Any?> {
    /**
     * Discards every value, so collecting into it only runs the flow.
     */
    override suspend fun emit(value: Any?) {}
}
