package ru.valnovia.apps.viju

/** The list-like descriptor base that the array, list and set descriptors name: the project's [ArrayLikeDescriptor]. */
typealias ListLikeDescriptor = ArrayLikeDescriptor
