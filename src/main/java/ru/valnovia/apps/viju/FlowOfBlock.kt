package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A cold flow that runs [block] on each collection and emits its one result (UserDelegateImpl
 * builds its cached-or-fetched values this way).
 */
fun <T> flowOf(block: suspend () -> T): Flow<T> = flow { emit(block()) }
