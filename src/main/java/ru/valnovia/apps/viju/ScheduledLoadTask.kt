/*
 * A cache entry whose run loads the request's value, as Settings, through the owner's receiver
 * connection and returns -1.
 */
package ru.valnovia.apps.viju

internal class ScheduledLoadTask(
    name: String,
    isFirst: Boolean,
    id: String,
    isLast: Boolean,
    private val owner: Connection.Reader,
    private val request: ValueHolder,
    isWatched: Boolean,
    isAlone: Settings,
    tab: NumberHolder,
    overscrollEntryTask: ValueHolder,
) : NamedCacheEntry(id, isLast) {

    override fun runOnce(): Long {
        val connection = owner.receiver
        // The cast throws if request.value is not a Settings.
        connection.local.load(connection, request.value as Settings)
        return -1L
    }
}
