package ru.valnovia.apps.viju

/**
 * Events held back for the signed-in user; UserDelegateImpl drops them when the user is cleared.
 */
interface DelayedEvents {
    fun clear()

    /**
     * The event held back for the user whose [subscription] is now known, or none; it is logged
     * and then cleared.
     */
    fun toEvent(subscription: ContentDetails): BaseEvent?
}
