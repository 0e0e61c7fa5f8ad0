/*
 * A Flow that merges the given flows through the coroutines library's internal combine routine,
 * which the file-level suppression makes reachable; each array of latest values goes to
 * combineTransform with the combiner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

// Emits the transform of the latest values of all five flows
class CombinedFlow2(
    val flows: Array<out Flow<Any?>>,
    val combiner: suspend (Any?, Any?, Any?, Any?, Any?) -> Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The combiner reads slots 0 to 4 of each array, so exactly five flows are expected here.
        collector.combineInternal(flows, { null }) {
            combineTransform(it, combiner)
        }
    }
}
