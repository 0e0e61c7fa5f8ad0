/*
 * A cache entry whose getLength call notifies the session listener that the keyed request was
 * removed. It then drops the key from the session's pending keys and returns -1.
 */
package ru.valnovia.apps.viju

class RemoveRequestTask(
        name: String,
        cancelable: Boolean,
        taskName: String,
        taskCancelable: Boolean,
        private val session: RequestSession,
        private val key: Int,
        private val request: RequestStatus
) : NamedCacheEntry(taskName, taskCancelable) {

    override fun getLength(): Long {
        session.listener.onRemoved(key, request)
        // Locking on the session keeps this removal from interleaving with other code that
        // synchronizes on the same session.
        synchronized(session) { session.pendingKeys.remove(key) }
        return -1L
    }
}
