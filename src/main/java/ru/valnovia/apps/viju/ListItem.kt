/*
 * A transformation made of other transformations, with a count and a membership check.
 */
package ru.valnovia.apps.viju

interface CompositeTransformation<T> : Transformation<T> {
    val size: Int
    operator fun contains(transformation: Transformation<T>): Boolean
}
