package ru.valnovia.apps.viju

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Flow operators under their library-internal names.
 */
object qa3 {

    /** The flow run on [context] (flowOn). */
    fun <T> u(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)
}
