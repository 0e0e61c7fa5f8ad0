package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** Runs the flow's upstream on [dispatcher] (PasswordChangeRepository's background dispatcher). */
fun <T> Flow<T>.combineWith(dispatcher: TaskDispatcher): Flow<T> = flowOn(dispatcher)
