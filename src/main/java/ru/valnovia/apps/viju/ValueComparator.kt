/*
 * Orders filter items by name; compareValues sorts a null name before any other.
 */
package ru.valnovia.apps.viju

internal class ValueComparator<T : Comparable<T>?> : java.util.Comparator<SelectableFilterItem> {

    override fun compare(o1: SelectableFilterItem, o2: SelectableFilterItem): Int {
        return compareValues(o1.name, o2.name)
    }
}
