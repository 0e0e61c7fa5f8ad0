package ru.valnovia.apps.viju

/**
 * True when [other] stands for the same transformations as this one: it is one of them and holds
 * as many parts (a single transformation counts as one).
 */
fun <T> CompositeTransformation<T>.isSameAs(other: Transformation<T>): Boolean =
    other in this && size == ((other as? CompositeTransformation<T>)?.size ?: 1)

/** The hash of a composite transformation, in line with [isSameAs]: its number of parts. */
fun <T> CompositeTransformation<T>.keyHashCode(): Int = size.hashCode()
