/*
 * Flow that also exposes its items as a list for direct reading.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface ListFlow<T> : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>)

    val items: List<T>
}
