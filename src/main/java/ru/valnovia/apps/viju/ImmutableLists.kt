package ru.valnovia.apps.viju

import com.google.common.collect.ImmutableList
import com.google.common.collect.UnmodifiableListIterator

/**
 * The list-building helpers of the player's track code, on Guava's public API: the empty list's
 * iterator, the capacity check, the growth rule of a list builder and an immutable list of the
 * first elements of an array.
 */
object ImmutableLists {
    @JvmField
    val EMPTY_ITERATOR: UnmodifiableListIterator<Any> = ImmutableList.of<Any>().listIterator()

    @JvmStatic
    fun checkNonnegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }

    /** Grows by half plus one; if that is still short, to the next power of two above minCapacity - 1. */
    @JvmStatic
    fun expandedCapacity(oldCapacity: Int, minCapacity: Int): Int {
        require(minCapacity >= 0) { "cannot store more than MAX_VALUE elements" }
        var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
        }
        if (newCapacity < 0) {
            newCapacity = Int.MAX_VALUE
        }
        return newCapacity
    }

    /** The first [length] elements of [elements] (none of them null) as an immutable list. */
    @JvmStatic
    fun asImmutableList(elements: Array<Any?>, length: Int): ImmutableList<Any> =
        ImmutableList.copyOf(elements.copyOf(length).requireNoNulls())
}
