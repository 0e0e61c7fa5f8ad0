package ru.valnovia.apps.viju

fun <T> MutableCollection<in T>.addAllFromIterable(elements: Iterable<T>): Boolean {
    if (elements is Collection) {
        return addAll(elements)
    }
    // add runs before the OR, so every element is added. The result is true if any add changed the
    // collection.
    return elements.fold(false) { anyAdded, t ->
        add(t) || anyAdded
    }
}

fun <T> MutableCollection<in T>.addAllFromSequence(sequence: hr3<T>): Boolean {
    var anyAdded = false
    val iterator = sequence.iterator()
    while (iterator.hasNext()) {
        if (add(iterator.next())) {
            anyAdded = true
        }
    }
    return anyAdded
}

fun <T> MutableList<T>.removeLastElement(): T {
    if (isEmpty()) {
        // An empty list throws NoSuchElementException rather than an index error.
        throw NoSuchElementException("List is empty.")
    }
    return removeAt(lastIndex)
}

/**
 * Size hints for building collections from an iterable.
 */
object CollectionUtils {
    /**
     * The size of [iterable] when it is a collection, else [default].
     */
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default
}
