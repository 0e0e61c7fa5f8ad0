package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll

/**
 * Combines the latest values of [flows] and runs [transform] on each new array of them, emitting
 * what it emits to this collector. [arrayFactory] is the array source of the library's form; the
 * library makes a fresh array of the latest values for every run.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun <R> FlowCollector<R>.combineInternal(
    flows: Array<out Flow<Any?>>,
    arrayFactory: () -> Array<Any?>?,
    transform: suspend FlowCollector<R>.(Array<Any?>) -> Unit,
) {
    emitAll(combineTransform(flows.asIterable(), transform))
}

/**
 * The array source that gives no array: each run gets a fresh array of the latest values.
 */
object NullArrayFactory : () -> Array<Any?>? {
    override fun invoke(): Array<Any?>? = null
}
