/*
 * A flow collector that can also be read as a source, with a non-suspending tryEmit.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector

interface SuspendingSink<T> : SuspendingSource<T>, FlowCollector<T> {
    override suspend fun emit(value: T)

    fun tryEmit(value: T): Boolean
}
