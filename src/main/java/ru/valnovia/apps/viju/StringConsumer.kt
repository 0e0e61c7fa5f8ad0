/*
 * Single-method interface, so a lambda taking a String can implement it.
 */
package ru.valnovia.apps.viju

internal fun interface StringConsumer {
    fun accept(value: String)
}
