/*
 * Wraps a short array with a separate size; items copies only the first size elements, and
 * setIndex only grows capacity without changing size.
 */
package ru.valnovia.apps.viju

class ShortArrayBuilder(
    @JvmField var buffer: ShortArray,
) : IntAccessor<ShortArray>() {
    @JvmField
    var size: Int = buffer.size

    init {
        setIndex(10)
    }

    override val index: Int
        get() = size

    override val items: ShortArray
        get() = buffer.copyOf(size)

    override fun setIndex(value: Int) {
        val growBy = buffer.size
        if (growBy < value) {
            // For example, capacity 4 with value 10 gives 10, since 8 < 10, while capacity 6 with
            // value 10 gives 12.
            val newSize = growBy * 2
            buffer = buffer.copyOf(if (value < newSize) newSize else value)
        }
    }
}
