/*
 * Adapts an ItemIterable to Iterable by delegating iterator() to it.
 */
package ru.valnovia.apps.viju

internal class IterableWrapper(private val iterable: ItemIterable<Any>) : Iterable<Any> {
    override fun iterator(): Iterator<Any> = iterable.iterator()
}
