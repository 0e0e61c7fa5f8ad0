package ru.valnovia.apps.viju

/**
 * Holds a suspending block that runs with a FlowCollector<T> as its receiver.
 */
internal class BlockFlow<T>(
    private val block: suspend FlowCollector<T>.() -> Unit
) : FlowBase<T>()
