package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Combines the two latest values with the transform and emits the result.
fun combineSuspend(
    transform: suspend (Any?, Any?) -> Any?,
): suspend Collector<Any?>.(Array<Any?>) -> Unit = { args ->
    emit(transform(args[0], args[1]))
}

/**
 * The step of a two-flow combine: gives [transform] the latest values of both flows (index 0 and
 * 1 of the array) and emits its result. [completion] is the continuation slot of the library's
 * form and is not used.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun <A, B, R> CombineSuspendLambda(
    transform: suspend (A, B) -> R,
    completion: Any?,
): suspend FlowCollector<R>.(Array<Any?>) -> Unit = { values ->
    emit(transform(values[0] as A, values[1] as B))
}

/**
 * [combineInternal] with the collector as its first argument.
 */
suspend fun <R> combineInternal(
    collector: FlowCollector<R>,
    flows: Array<out Flow<Any?>>,
    arrayFactory: () -> Array<Any?>?,
    transform: suspend FlowCollector<R>.(Array<Any?>) -> Unit,
) = collector.combineInternal(flows, arrayFactory, transform)
