/*
 * Calls block again on each iteration and pairs each element with its position.
 */
package ru.valnovia.apps.viju

import kotlin.collections.IndexedValue

internal class LazyIterable<T>(private val block: () -> Iterator<T>) : Iterable<IndexedValue<T>> {

    override fun iterator(): Iterator<IndexedValue<T>> = block().withIndex()
}
