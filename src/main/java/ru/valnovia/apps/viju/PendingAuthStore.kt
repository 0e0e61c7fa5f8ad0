package ru.valnovia.apps.viju

/**
 * The analytics event held back until the user has signed in; PasswordViewModel reports it once
 * the sign-in is over and then clears it.
 */
interface PendingAuthStore {
    fun getPendingEvent(): BaseEvent?

    fun setPendingEvent(event: BaseEvent?)
}
