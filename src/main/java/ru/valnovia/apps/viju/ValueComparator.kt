package ru.valnovia.apps.viju

/**
 * Orders by name; compareValues puts null names before any non-null name.
 */
internal class ValueComparator<T : Comparable<T>?> : java.util.Comparator<SelectableFilterItem<T>> {

    override fun compare(o1: SelectableFilterItem<T>, o2: SelectableFilterItem<T>): Int {
        return compareValues(o1.name, o2.name)
    }
}
