/*
 * Orders comparables in descending order by swapping the arguments, and reversing it gives the
 * natural-order comparator.
 */
package ru.valnovia.apps.viju

object ReversedComparator : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator.instance
    }
}
