/*
 * Passes array slots 0 to 4 to a five-argument transform and emits its result; an array shorter
 * than five throws on indexing.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.combineTransform(
    arr: Array<Any?>,
    transformer: suspend (Any?, Any?, Any?, Any?, Any?) -> Any?,
) {
    emit(transformer.invoke(arr[0], arr[1], arr[2], arr[3], arr[4]))
}
