/*
 * Sorts elements by ascending ItemDetails height; any element that isn't an ItemDetails throws
 * ClassCastException.
 */
package ru.valnovia.apps.viju

class ByPositionComparator<T> : java.util.Comparator<T> {
    override fun compare(ui1: T, ui2: T): Int =
        compareValues((ui1 as ItemDetails).height, (ui2 as ItemDetails).height)
}
