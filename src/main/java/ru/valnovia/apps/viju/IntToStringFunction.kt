/*
 * Singleton function object that turns an Int into its decimal string.
 */
package ru.valnovia.apps.viju

object IntToStringFunction : (Int) -> String {
    override fun invoke(p1: Int): String = p1.toString()
}
