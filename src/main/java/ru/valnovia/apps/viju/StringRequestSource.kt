package ru.valnovia.apps.viju

/**
 * The source StringSourceDelegate reads: a stream of string results for an argument and a key, and
 * one for an argument alone.
 */
interface StringRequestSource {
    fun getSearchResults(argument: String, key: String): SuspendingSource<String>
    fun getSuggestions(argument: String): SuspendingSource<String>
}
