package ru.valnovia.apps.viju

/** The coroutine dispatcher that ElementCast picks out of a context's elements. */
typealias Dispatcher = kotlinx.coroutines.CoroutineDispatcher
