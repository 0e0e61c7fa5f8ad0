package ru.valnovia.apps.viju

/**
 * Something that can be switched on and off.
 */
interface StateController {
    fun setEnabled(enabled: Boolean)
}
