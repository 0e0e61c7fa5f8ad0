package ru.valnovia.apps.viju

/** A context element copied into each child coroutine: the library's copyable thread context element. */
typealias m90 = CopyableContextElement
