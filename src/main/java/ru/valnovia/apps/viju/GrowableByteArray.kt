/*
 * Holds a byte array whose logical size stays at the initial length while the backing buffer may
 * grow, and items returns a copy trimmed to that size.
 */
package ru.valnovia.apps.viju

internal class GrowableByteArray(array: ByteArray) : PrimitiveList<ByteArray>() {

    private var buffer = array
    private var size: Int = array.size

    init {
        setIndex(10)
    }

    override val items: ByteArray
        get() = buffer.copyOf(size)

    /**
     * Grows the buffer to at least capacity, doubling when that suffices: a 4-byte buffer asked
     * for 10 becomes 10 bytes, and an 8-byte buffer becomes 16.
     */
    override fun setIndex(capacity: Int) {
        val oldCapacity = buffer.size
        if (oldCapacity < capacity) {
            var newCapacity = oldCapacity * 2
            if (newCapacity < capacity) {
                newCapacity = capacity
            }
            buffer = buffer.copyOf(newCapacity)
        }
    }

    override fun getIndex(): Int = size
}
