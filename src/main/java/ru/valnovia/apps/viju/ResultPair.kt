/*
 * Plain holder pairing a source result with a log message; it is not a data class, so equality is
 * identity.
 */
package ru.valnovia.apps.viju

class ResultPair(
        val first: SourceResult,
        val second: LogMessage,
)
