package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A flow of the one value [block] gives, computed again on each collection. */
fun <T> singleValueFlow(block: suspend () -> T): Flow<T> = flow { emit(block()) }
