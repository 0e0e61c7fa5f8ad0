package ru.valnovia.apps.viju

/**
 * A named value, such as a feature toggle, found by its [key].
 */
interface KeyProvider {
    val key: String
}
