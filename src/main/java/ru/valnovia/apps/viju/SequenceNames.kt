package ru.valnovia.apps.viju

/**
 * The library's filtering sequence under its short name: the elements of [sequence] for which
 * [predicate] gives [sendWhen].
 */
class f31<T>(
    sequence: Sequence<T>,
    sendWhen: Boolean,
    predicate: (T) -> Boolean,
) : Sequence<T> by (if (sendWhen) sequence.filter(predicate) else sequence.filterNot(predicate))

/** The library's mapping sequence under its short name: [transform] of each element of [sequence]. */
class jh4<T, R>(
    sequence: Sequence<T>,
    transform: (T) -> R,
) : Sequence<R> by sequence.map(transform)

/** The library's sequence functions under their short names. */
object jr3 {
    /** One sequence of the elements of all [sequences], in turn. */
    fun <T> R(sequences: Sequence<Sequence<T>>): Sequence<T> = sequences.flatten()

    /** A sequence of [elements]. */
    fun <T> S(elements: Array<out T>): Sequence<T> = elements.asSequence()
}
