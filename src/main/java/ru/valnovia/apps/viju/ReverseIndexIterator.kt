/*
 * Iterates the descriptor's elements in forward order: index counts down from size, so size 3
 * yields positions 0, 1 and 2.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.descriptors.SerialDescriptor

class ReverseIndexIterator(val list: SerialDescriptor) : Iterator<String>, Marker12 {
    var index = list.size

    override fun hasNext(): Boolean {
        return index > 0
    }

    override fun next(): String {
        return list.get(list.size - (index--))
    }
}
