package ru.valnovia.apps.viju

/** The list-like descriptor base of the set descriptors: the project's [ArrayLikeDescriptor]. */
typealias r22 = ArrayLikeDescriptor
