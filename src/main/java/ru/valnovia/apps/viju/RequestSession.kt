package ru.valnovia.apps.viju

/**
 * The requests a connection keeps pending by key (stream id), and the listener told when one of
 * them is removed with the status it ended with.
 */
class RequestSession(val listener: Listener) {

    val pendingKeys: MutableSet<Int> = LinkedHashSet()

    fun interface Listener {
        fun onRemoved(key: Int, request: RequestStatus)
    }
}
