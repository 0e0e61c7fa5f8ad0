package ru.valnovia.apps.viju

/**
 * True when [index] is a valid position of a list of this size: 0 until this.
 */
fun Int.rangeContains(index: Int): Boolean = index in 0 until this
