package ru.valnovia.apps.viju

/**
 * The rule a sanitized text is trimmed by: the characters it loses at both ends (white space).
 */
object SanitizeRule {
    val instance: (Char) -> Boolean = Char::isWhitespace
}

/** The text without the characters [rule] matches at its start and end. */
fun String.sanitize(rule: (Char) -> Boolean): String = trim(rule)
