package ru.valnovia.apps.viju

/**
 * The value of a feature toggle as the analytics trackers report it.
 */
interface BaseValue {
    fun stringValue(): String
}
