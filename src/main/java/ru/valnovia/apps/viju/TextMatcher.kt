/*
 * Maps an index range to that slice of text, with the end index inclusive.
 */
package ru.valnovia.apps.viju

class TextMatcher(private val text: CharSequence) : (IntRange) -> String {
    override fun invoke(it: IntRange): String {
        return text.substring(it)
    }
}
