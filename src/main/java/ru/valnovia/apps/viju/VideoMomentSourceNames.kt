package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/*
 * The moment repositories' (VideoMomentRepository3, VideoMomentRepository4) forms of running a
 * source of ContentRepository3, whose lists and moments may be null, on a dispatcher.
 */

/** [flow] collected on [dispatcher]; a null list (no moments) comes out as an empty one. */
@JvmName("combineList")
fun <T> combine(flow: Flow<List<T>?>, dispatcher: CoroutineDispatcher): Flow<List<T>> =
    flow.map { it.orEmpty() }.flowOn(dispatcher)

/** This flow collected on [dispatcher]; a null (no moment) is left out. */
fun <T : Any> Flow<T?>.runOn(dispatcher: CoroutineDispatcher): Flow<T> = filterNotNull().flowOn(dispatcher)
