package ru.valnovia.apps.viju

/**
 * Receives two string values together in one callback.
 */
interface ValueListener {
    fun onValue(first: String, second: String)

    /** Downloads the file at [url] under [name]: the two values as [onValue] takes them. */
    fun download(url: String, name: String) = onValue(url, name)
}
