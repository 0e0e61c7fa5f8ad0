/*
 * Steps from first toward last by step and ends exactly on last, even where a step would overshoot
 * it.
 */
package ru.valnovia.apps.viju

import java.util.NoSuchElementException

public class IntRangeIterator(first: Int, last: Int, step: Int) : IntIterator() {
    val last: Int = last
    val step: Int = step
    var next = if (step > 0)
        if (first > last)
            last
        else
            first
    else if (first < last) {
        last
    }
    else
        first
    var inRange = if (step > 0) {
        first <= last
    }
    else {
        first >= last
    }

    override fun hasNext(): Boolean {
        return inRange
    }

    override fun nextInt(): Int {
        val ret = next
        val last = last
        if (ret == last) {
            if (!inRange) {
                throw NoSuchElementException()
            }
            inRange = false
        }
        else {
            // When less than one step remains, jump straight to last; the Long subtraction stops
            // large values from overflowing. Example: 0 to 5 by 2 yields 0, 2, 4, 5.
            next = if (step > 0 && last.toLong() - ret < step || step < 0 && last.toLong() - ret > step) last else ret + step
        }
        return ret
    }
}
