package ru.valnovia.apps.viju

/**
 * Hands the signed-in user's id on to whoever subscribed; UserIdChangerImpl queues each new id.
 */
interface UserIdChanger {
    fun setUserId(id: String)

    /** Calls [onUserIdChanged] now with the current id and then with every later change. */
    fun subscribe(onUserIdChanged: (String) -> Unit)
}
