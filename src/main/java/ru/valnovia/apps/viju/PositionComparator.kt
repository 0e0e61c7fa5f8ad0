/*
 * Orders content items by their position, from smallest to largest.
 */
package ru.valnovia.apps.viju

class PositionComparator<T> : Comparator<UiContent> {
    override fun compare(o1: UiContent, o2: UiContent) = compareValues(o1.position, o2.position)
}
