package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** Runs the upstream of [flow] on [scheduler]; collectors keep their own context. */
fun <T> FlowUtils.withScheduler(flow: Flow<T>, scheduler: TaskDispatcher): Flow<T> = flow.flowOn(scheduler)
