package ru.valnovia.apps.viju

/**
 * The state of a lock: locked or not.
 */
interface LockState {
    val locked: Boolean
}

class LockStateImpl(override val locked: Boolean) : LockState

/**
 * The result of taking a lock, holding the lock's state marker.
 */
class LockResult(@JvmField val state: Any)
