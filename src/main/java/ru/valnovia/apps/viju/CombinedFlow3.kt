/*
 * Each collect passes both source flows, NullArrayFactory and the wrapped transform to
 * combineInternal, which produces what the collector receives.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CombinedFlow3<A, B, R>(val flow1: Flow<A>, val flow2: Flow<B>, val transform: suspend (A, B) -> R) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
       combineInternal(collector, arrayOf(flow1,flow2),NullArrayFactory,CombineSuspendLambda(transform,null))
    }
}
