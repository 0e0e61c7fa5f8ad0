package ru.valnovia.apps.viju

/** A function from a message to its processed text (StringTransformer). */
interface TextProcessor : (String) -> String

/** The rule a processed message is trimmed by: the white space at both ends. */
val DefaultTextRule: (Char) -> Boolean get() = SanitizeRule.instance

/** The text without the characters [rule] matches at its start and end. */
fun String.applyRule(rule: (Char) -> Boolean): String = sanitize(rule)
