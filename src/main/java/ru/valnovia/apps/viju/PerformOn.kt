package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

/**
 * Runs the upstream of this flow in [context]: [flowOn] under the name the repositories use.
 */
fun <T> Flow<T>.performOn(context: CoroutineContext): Flow<T> = flowOn(context)
