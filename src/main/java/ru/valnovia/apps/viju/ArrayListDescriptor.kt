package ru.valnovia.apps.viju

/** Descriptor of a kotlin.collections.ArrayList: the first commit's [ArrayListSerializer]. */
internal typealias ArrayListDescriptor = ArrayListSerializer
