package ru.valnovia.apps.viju

/**
 * Holds the analytics event that waits for the signed-in user (one instance for the process);
 * clearing the user drops it.
 */
class PendingEventStore : PendingAuthStore, DelayedEvents {
    private var pendingEvent: BaseEvent? = null

    override fun getPendingEvent(): BaseEvent? = pendingEvent

    override fun setPendingEvent(event: BaseEvent?) {
        pendingEvent = event
    }

    override fun clear() = setPendingEvent(null)

    override fun toEvent(subscription: ContentDetails): BaseEvent? = pendingEvent
}
