/*
 * An ItemIterable that can also derive another ItemIterable from a count of tries.
 */
package ru.valnovia.apps.viju

interface PagedFlow<T> : ItemIterable<T> {

    fun withRetries(tries: Int): ItemIterable<T>
}
