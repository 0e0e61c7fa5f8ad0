/*
 * Adds a string key() to items that are both Identifiable and Difference, and redeclares hashCode.
 */
package ru.valnovia.apps.viju

interface StringIdentifiable<T> : Identifiable, Difference {
    fun key(): String

    override fun hashCode(): Int
}
