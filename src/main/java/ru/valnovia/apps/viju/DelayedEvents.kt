package ru.valnovia.apps.viju

/**
 * Events held back for the signed-in user; UserDelegateImpl drops them when the user is cleared.
 */
interface DelayedEvents {
    fun clear()
}
