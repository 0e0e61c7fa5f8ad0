/*
 * Wraps a BooleanArray, exposing its used length as index and a trimmed copy as items.
 */
package ru.valnovia.apps.viju

internal class BooleanArrayList(
    private var values: BooleanArray
) : IntAccessor<BooleanArray>() {

    override val index: Int
        get() = size

    override val items: BooleanArray
        get() = values.copyOf(size)

    override fun setIndex(size: Int) {
        if (values.size < size) {
            // Grows to at least double capacity; for example, 4 slots asked for 10 become max(8,
            // 10) = 10, and size stays unchanged.
            values = values.copyOf(maxOf(values.size * 2, size))
        }
    }
    private var size = values.size

    init {
        setIndex(10)
    }
}
