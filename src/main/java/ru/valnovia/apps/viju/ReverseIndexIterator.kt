package ru.valnovia.apps.viju

/**
 * Yields items from index 0 upward. With size 3, index counts 3, 2, 1 and reads positions 0, 1, 2.
 */
class ReverseIndexIterator(val list: RootViewHolderFactory) : Iterator<Any?>, Marker12 {
    var index = list.size

    override fun hasNext(): Boolean {
        return index > 0
    }

    override fun next(): Any? {
        return list.get(list.size - (index--))
    }
}
