/*
 * Compares values by their own compareTo, and reversed() returns the shared
 * ReversedNaturalComparator object.
 */
package ru.valnovia.apps.viju

import java.util.Comparator

object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = ReversedNaturalComparator
}
