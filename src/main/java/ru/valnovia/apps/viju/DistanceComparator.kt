package ru.valnovia.apps.viju

import android.view.View as Format
import kotlin.math.abs

internal class DistanceComparator<T>(private val centerY: Float) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Every element must be a Format, or the cast throws. With centerY 100, y 150 gives 50
        // and y 80 gives 20, so the nearer view sorts first.
        return compareValues(abs(centerY - (a as Format).y), abs(centerY - (b as Format).y))
    }
}
