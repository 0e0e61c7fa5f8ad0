/*
 * Supplies the current value of an AuthPreferences as a suspending string source.
 */
package ru.valnovia.apps.viju

internal class TextProvider(private val source: AuthPreferences) : StringSource {
    override suspend fun fetchString(): String = source.value
}
