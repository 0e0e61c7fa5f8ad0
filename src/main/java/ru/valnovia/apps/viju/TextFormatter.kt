package ru.valnovia.apps.viju

/**
 * A text formatter interface.
 */
interface TextFormatter {
    /**
     * Formats the given text.
     */
    fun format(
        text: String,
        start: Int,
        end: Int,
    ): String?
}
