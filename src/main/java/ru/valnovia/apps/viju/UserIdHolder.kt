package ru.valnovia.apps.viju

/**
 * Holds the id of the signed-in user ("" for none) and tells its listener when the id changes.
 */
class UserIdHolder : QueryHolder {
    private var userId: String? = null
    private var listener: ((String) -> Unit)? = null

    /**
     * Setting the same id again does not notify the listener.
     */
    override fun setQuery(currentQuery: String) {
        if (currentQuery != userId) {
            userId = currentQuery
            listener?.invoke(currentQuery)
        }
    }

    /**
     * Replaces the listener and hands it the id already held ("" for none) at once, as a
     * subscriber to the user id gets the current one first (UserIdChangerImpl.subscribe).
     */
    override fun setQueryListener(listener: (String) -> Unit) {
        this.listener = listener
        listener(userId.orEmpty())
    }
}
