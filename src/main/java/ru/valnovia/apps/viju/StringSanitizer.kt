/*
 * Sanitizes the whole text and ignores startIndex and endIndex.
 */
package ru.valnovia.apps.viju

class StringSanitizer : TextFormatter {
    override fun format(text: String, startIndex: Int, endIndex: Int): String =
        text.sanitize(SanitizeRule.instance)
}
