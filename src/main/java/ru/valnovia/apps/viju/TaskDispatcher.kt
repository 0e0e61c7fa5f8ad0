package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineDispatcher

/** A coroutine dispatcher, under the name the dispatcher providers use. */
typealias TaskDispatcher = CoroutineDispatcher
