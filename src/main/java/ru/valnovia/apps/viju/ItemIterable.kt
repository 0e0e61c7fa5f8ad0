package ru.valnovia.apps.viju

/**
 * Declaring the iterator operator lets instances be used directly in for loops.
 */
internal interface ItemIterable<T> {

    operator fun iterator(): Iterator<T>

}
