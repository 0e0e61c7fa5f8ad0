package ru.valnovia.apps.viju

/**
 * Receives two string values together in one callback.
 */
interface ValueListener {
    fun onValue(first: String, second: String)
}
