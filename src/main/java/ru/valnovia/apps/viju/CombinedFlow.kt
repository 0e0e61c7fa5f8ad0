package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

/**
 * transform reads only indices 0, 1 and 2, so flows needs at least three entries.
 */
class CombinedFlow(
    private val flows: Array<Flow<Any?>>,
    private val transform: suspend (Any?, Any?, Any?) -> Any?
) : Flow<Any?> {

    /**
     * Two flows combined by [transform]; a third flow of one null fills the third slot the
     * transform above reads.
     */
    constructor(
        flow1: Flow<Any?>,
        flow2: Flow<Any?>,
        transform: suspend (Any?, Any?) -> Any?,
    ) : this(arrayOf(flow1, flow2, flowOf(null)), { first, second, _ -> transform(first, second) })

    override suspend fun collect(collector: FlowCollector<Any?>) {
        collector.combineInternal(flows, NullArrayFactory) { values ->
            emit(transform(values[0], values[1], values[2]))
        }
    }
}
