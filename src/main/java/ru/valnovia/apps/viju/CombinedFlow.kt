package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * transform reads only indices 0, 1 and 2, so flows needs at least three entries.
 */
class CombinedFlow(
    private val flows: Array<Flow<Any?>>,
    private val transform: suspend (Any?, Any?, Any?) -> Any?
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        collector.combineInternal(flows, NullArrayFactory) { values ->
            emit(transform(values[0], values[1], values[2]))
        }
    }
}
