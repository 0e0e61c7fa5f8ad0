/*
 * Adds index-based removal to a circular-array deque. The object must be an ArrayDequeImpl, whose
 * elements array, head slot and count this code edits directly, and size reads that count.
 * removeAt shifts whichever side of the removed element is shorter and clears the freed slot, so
 * the array keeps no stale reference.
 */
package ru.valnovia.apps.viju

import java.util.NoSuchElementException

abstract class ArrayDequeList<E> : AbstractMutableList<E>(), Marker6 {
    final override val size: Int get() = (this as ArrayDequeImpl<E>).count

    final override fun removeAt(index: Int): E {
        val q = this as ArrayDequeImpl<E>
        IndexChecks.checkElementIndex(index, q.size)
        // The last index is checked first, so a one-element list goes through removeLast.
        return when (index) {
            lastIndex -> q.removeLast()
            0 -> {
                if (q.isEmpty()) throw NoSuchElementException("ArrayDeque is empty.")
                val element = q.elements[q.head] as E
                q.elements[q.head] = null // release the element
                q.head = q.incrementIndex(q.head)
                q.count = q.size - 1
                element
            }
            else -> {
                val internalIndex = q.wrapIndex(q.head + index)
                val element = q.elements[internalIndex] as E
                // Example with 8 slots, head 6, and seven elements in slots 6, 7 and 0..4.
                // Removing index 2 (slot 0) takes the front side because 2 < 3. Slot 7 moves to
                // slot 0 and slot 6 moves to slot 7. Slot 6 is then cleared and head becomes 7.
                if (index < (q.size shr 1)) {
                    // closer to the beginning
                    if (internalIndex >= q.head) {
                        q.elements.copyInto(q.elements, q.head + 1, q.head, internalIndex)
                    } else {
                        q.elements.copyInto(q.elements, 1, 0, internalIndex)
                        q.elements[0] = q.elements[q.elements.size - 1]
                        q.elements.copyInto(q.elements, q.head + 1, q.head, q.elements.size - 1)
                    }
                    q.elements[q.head] = null // release the element
                    q.head = q.incrementIndex(q.head)
                } else {
                    // closer to the end
                    val p = q.wrapIndex(q.head + lastIndex)
                    if (internalIndex <= p) {
                        q.elements.copyInto(q.elements, internalIndex, internalIndex + 1, p + 1)
                    } else {
                        q.elements.copyInto(q.elements, internalIndex, internalIndex + 1, q.elements.size)
                        q.elements[q.elements.size - 1] = q.elements[0]
                        q.elements.copyInto(q.elements, 0, 1, p + 1)
                    }
                    q.elements[p] = null // release the element
                }
                q.count = q.size - 1
                element
            }
        }
    }
}
