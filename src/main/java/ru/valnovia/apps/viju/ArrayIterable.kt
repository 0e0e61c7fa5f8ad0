/*
 * Exposes a fixed array as an ItemIterable, yielding its elements in index order.
 */
package ru.valnovia.apps.viju

class ArrayIterable<out T>(
    private val items: Array<T>
) : ItemIterable<T> {
    override fun iterator() = items.iterator()
}
