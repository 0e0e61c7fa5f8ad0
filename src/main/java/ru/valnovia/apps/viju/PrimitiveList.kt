package ru.valnovia.apps.viju

/**
 * A growable primitive array: its items so far, its capacity made sure of, and its size.
 */
abstract class PrimitiveList<T> {
    abstract val items: T

    abstract fun setIndex(capacity: Int)

    abstract fun getIndex(): Int
}
