/*
 * Orders language tracks by ascending index. compareValues places a null index before any non-null
 * one.
 */
package ru.valnovia.apps.viju

import java.util.Comparator

class ItemOrderComparator<T> : Comparator<LanguageTrack> {

    override fun compare(lhs: LanguageTrack, rhs: LanguageTrack): Int {
        return compareValues(lhs.index, rhs.index)
    }
}
