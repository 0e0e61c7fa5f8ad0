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
     * Replaces the listener. It is not called for the id already held.
     */
    override fun setQueryListener(listener: (String) -> Unit) {
        this.listener = listener
    }
}
