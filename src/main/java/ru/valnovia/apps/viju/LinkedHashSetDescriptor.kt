package ru.valnovia.apps.viju

/** Descriptor of a kotlin.collections.LinkedHashSet: the first commit's [LinkedHashSetSerializer]. */
typealias LinkedHashSetDescriptor = LinkedHashSetSerializer
