/*
 * Converts each number it receives to an Int and keeps no result.
 */
package ru.valnovia.apps.viju

object NumberSink : (Number) -> Unit {
    override fun invoke(value: Number) {
        value.toInt()
    }
}
