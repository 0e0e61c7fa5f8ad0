@file:JvmName("or3")

package ru.valnovia.apps.viju

/**
 * Wraps this sequence together with [predicate].
 */
public fun <T> hr3<T>.T(predicate: (T) -> Boolean): hr3<T> {
    return f31(this, true, predicate)
}

/**
 * Joins the elements into a string with [separator] between them, framed by [prefix] and [postfix].
 *
 * With a non-negative [limit], only the first [limit] elements are written, followed by [truncated].
 */
public fun <T> hr3<T>.U(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): String {
    val buffer = StringBuilder()
    buffer.append(prefix)
    var count = 0
    for (element in this) {
        // The separator comes before every element after the first, including the one that exceeds
        // the limit. With limit 2 over a, b, c the result is "a, b, ...".
        if (++count > 1) buffer.append(separator)
        if (limit < 0 || count <= limit) {
            la3.g(buffer, element, transform)
        } else break
    }
    // truncated is appended only when an element beyond limit was reached. With limit 2 over
    // exactly two elements, nothing is added.
    if (limit >= 0 && count > limit) buffer.append(truncated)
    buffer.append(postfix)
    return buffer.toString()
}

/**
 * Wraps this sequence together with [transform].
 */
public fun <T, R> hr3<T>.V(transform: (T) -> R): hr3<R> {
    return jh4(this, transform)
}

/**
 * Returns a sequence of this sequence's elements followed by those of [elements].
 */
public fun <T> hr3<T>.W(elements: hr3<T>): hr3<T> {
    return jr3.R(jr3.S(arrayOf(this, elements)))
}

/**
 * Adds all elements to the given [destination] and returns it.
 */
public fun <T, C : MutableCollection<in T>> hr3<T>.X(destination: C): C {
    // Returns the same destination that was passed in, after adding.
    for (item in this) destination.add(item)
    return destination
}

/**
 * Returns a [List] containing all elements.
 */
public fun <T> hr3<T>.Y(): List<T> {
    // Collects into a new ArrayList first, then passes it to la3.x.
    return this.X(ArrayList<T>()).let { la3.x(it) }
}
