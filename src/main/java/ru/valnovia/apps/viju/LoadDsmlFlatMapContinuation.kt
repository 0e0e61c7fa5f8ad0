/*
 * Emits into the collector either the flow from owner.dsmlRepository.load(20) when indexes is
 * empty, or else each index in list order.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll

class LoadDsmlFlatMapContinuation(
    private val owner: MainViewModel,
) {
    suspend fun invoke(collector: FlowCollector<Any?>, indexes: List<Int>) {
        collector.emitAll(
            when {
                indexes.isEmpty() -> owner.dsmlRepository.load(20)
                else              -> indexes.asFlow()
            }
        )
    }
}
