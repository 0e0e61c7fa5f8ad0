package ru.valnovia.apps.viju

/**
 * A marker value with a name, compared by identity; shows as `<name>`.
 */
class StringCaret(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
