/*
 * Orders SelectableFilterItem values by their order field; any other argument fails the cast with
 * ClassCastException.
 */
package ru.valnovia.apps.viju

import java.util.Comparator

internal class ViewBindingComparator<T> : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        val aOrder = (a as SelectableFilterItem).order
        val bOrder = (b as SelectableFilterItem).order
        return compareValues(aOrder, bOrder)
    }
}
