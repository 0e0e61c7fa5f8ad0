package ru.valnovia.apps.viju

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Tells its listeners when the user's access changes: true once the user has signed in (or got
 * access), false when it is lost.
 */
class AccessRepository {

    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    fun addListener(listener: (Boolean) -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: (Boolean) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * Hands the new access state to every listener, in the order they were added.
     */
    fun notifyAccessChanged(authorized: Boolean) {
        listeners.forEach { it(authorized) }
    }

    /**
     * The access changes as a flow: each change told to the listeners after collection starts
     * (nothing is emitted before the first change); the listener is removed when collection ends.
     */
    fun observeAuthorized(): Flow<Boolean> = callbackFlow {
        val listener: (Boolean) -> Unit = { authorized -> trySend(authorized) }
        addListener(listener)
        awaitClose { removeListener(listener) }
    }
}
