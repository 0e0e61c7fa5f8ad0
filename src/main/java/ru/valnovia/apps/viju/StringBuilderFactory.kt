package ru.valnovia.apps.viju

/**
 * Starts a [StringBuilder] with a first piece of text, for toString descriptions built by append.
 */
object StringBuilderFactory {

    @JvmStatic
    fun create(start: String): StringBuilder = StringBuilder(start)

    @JvmStatic
    fun start(first: Char): StringBuilder = StringBuilder().append(first)
}
