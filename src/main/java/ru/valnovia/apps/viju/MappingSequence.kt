/*
 * A lazy mapped view over an ItemIterable. Each iterator wraps a fresh source iterator and applies
 * transform only when next is called.
 */
package ru.valnovia.apps.viju

class MappingSequence<T, R>(private val source: ItemIterable<T>, private val transform: Function1<T, R>) : ItemIterable<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val upstream = source.iterator()

        override fun hasNext() = upstream.hasNext()

        override fun next() = transform.invoke(upstream.next())
    }
}
