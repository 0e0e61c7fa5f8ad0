/*
 * Gives ReversedComparator a second name, and instance returns its own receiver.
 */
package ru.valnovia.apps.viju

typealias ReversedNaturalComparator = ReversedComparator

val NaturalOrderComparator.instance: NaturalOrderComparator
    get() = this
