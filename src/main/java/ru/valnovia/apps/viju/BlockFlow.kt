/*
 * Holds a suspending block with a FlowCollector receiver, typed as a FlowBase.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector

internal class BlockFlow<T>(
    private val block: suspend FlowCollector<T>.() -> Unit
) : FlowBase<T>()
