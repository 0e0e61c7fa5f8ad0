/*
 * Wraps an IntArray whose size starts at the array's length. Construction grows capacity to at
 * least 10, and items returns a copy cut to size.
 */
package ru.valnovia.apps.viju

import java.util.Arrays

internal class IntArrayList(private var data: IntArray) : IntAccessor<IntArray>() {

    var size: Int = data.size
        private set

    init {
        setIndex(10)
    }

    override val items: IntArray get() {
        return data.copyOf(size)
    }

    override fun setIndex(index: Int) {
        if (data.size < index) {
            // Doubles the capacity, or jumps straight to the requested index when doubling falls
            // short. Example: capacity 4 with a request of 10 gives 8, which is below 10, so the
            // new capacity is 10.
            val newCapacity = data.size * 2
            data = Arrays.copyOf(data, if (index < newCapacity) newCapacity else index)
        }
    }

    override val index: Int get() {
        return size
    }

}
