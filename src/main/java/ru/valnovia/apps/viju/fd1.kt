package ru.valnovia.apps.viju

/** The function marker interface with its result type: the library's [kotlin.Function]. */
typealias fd1<R> = kotlin.Function<R>
