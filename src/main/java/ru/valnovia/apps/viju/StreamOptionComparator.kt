/*
 * Orders player menu items by title, so buildStreamOptions can sort the option list before adding
 * the close item.
 */
package ru.valnovia.apps.viju

import java.util.Comparator

internal class StreamOptionComparator : Comparator<PlayerMenuItem> {

    override fun compare(lhs: PlayerMenuItem, rhs: PlayerMenuItem): Int {
        return compareValues(lhs.title, rhs.title)
    }

}
