/*
 * Lazily skips the first count items of another ItemIterable. Each new iterator drops them on its
 * first hasNext or next call.
 */
package ru.valnovia.apps.viju

internal class DropSequence<T>(
    private val sequence: ItemIterable<T>,
    private val count: Int
) : ItemIterable<T>, PagedFlow<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    /**
     * Folds the extra count into one DropSequence over the same source, so dropping 3 and then 2
     * gives a single drop of 5. A sum that overflows to negative instead nests this instance.
     */
    override fun withRetries(count: Int): ItemIterable<T> {
        val newCount = this.count + count
        return if (newCount < 0) DropSequence(this, count) else DropSequence(sequence, newCount)
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var left = count
        private val iterator = sequence.iterator()

        private fun dropFirst() {
            // Stops early when the source runs out, so a short source yields an empty iteration.
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
        }

        override fun hasNext(): Boolean {
            dropFirst()
            return iterator.hasNext()
        }

        override fun next(): T {
            dropFirst()
            return iterator.next()
        }
    }
}
