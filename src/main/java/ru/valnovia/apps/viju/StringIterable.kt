/*
 * An iterable of strings that creates a fresh ReverseIndexIterator over the descriptor each time
 * it is iterated.
 */
package ru.valnovia.apps.viju

internal class StringIterable(private val source: SerialDescriptor) : Iterable<String>, Marker12 {
    override fun iterator(): Iterator<String> = ReverseIndexIterator(source)
}
