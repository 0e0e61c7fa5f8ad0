package ru.valnovia.apps.viju

/**
 * Supplies a string; each read may give a new value.
 */
interface StringProvider {
    val label: String
}
