/*
 * Singleton empty sequence and paged flow: its iterator is EmptyIterator, and withRetries ignores
 * its count and returns this same object.
 */
package ru.valnovia.apps.viju

public object EmptySequence : PagedFlow<Nothing>, kotlin.sequences.Sequence<Nothing> {
    override fun iterator(): Iterator<Nothing> = EmptyIterator
    override fun withRetries(arby: Int): ItemIterable<Nothing> = this
}
