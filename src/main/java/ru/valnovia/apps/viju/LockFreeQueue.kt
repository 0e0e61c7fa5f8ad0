package ru.valnovia.apps.viju

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Holds a chain of ArrayQueue copies. When the current copy is frozen, threads move _cur to its
 * next copy and retry there.
 */
open class LockFreeQueue<E : Any>(singleConsumer: Boolean) {
    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val UPDATER: AtomicReferenceFieldUpdater<LockFreeQueue<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                LockFreeQueue::class.java,
                Any::class.java,
                "_cur"
            ) as AtomicReferenceFieldUpdater<LockFreeQueue<*>, Any>
    }

    @Volatile
    private var _cur: Any = ArrayQueue<E>(8, singleConsumer)

    fun addLast(element: E): Boolean {
        while (true) { // lock-free loop on _cur
            val cur = _cur as ArrayQueue<E>
            // 0 means added, 2 means the element is refused and false is returned, and 1 means
            // this copy is frozen.
            when (cur.tryAddLast(element)) {
                0 -> return true
                2 -> return false
                1 -> {
                    // Frozen: move on to the next copy of the queue
                    UPDATER.compareAndSet(this, cur, cur.next())
                }
            }
        }
    }

    fun close() {
        while (true) { // lock-free loop on _cur
            val cur = _cur as ArrayQueue<E>
            if (cur.close()) return // closed this copy
            // A failed CAS means another thread already moved _cur, and the loop simply rereads
            // it.
            UPDATER.compareAndSet(this, cur, cur.next()) // move to next
        }
    }

    fun size(): Int {
        // This reads only the current copy, so the size is a snapshot under concurrent use.
        return (_cur as ArrayQueue<E>).size()
    }

    @Suppress("UNCHECKED_CAST")
    fun removeFirst(): E? {
        while (true) { // lock-free loop on cur
            val cur = _cur as ArrayQueue<E>
            val result = cur.removeFirstOrNull()
            if (result !== ArrayQueue.REMOVE_FROZEN) return result as E?
            // reiterate on new cur when receive REMOVE_FROZEN
            UPDATER.compareAndSet(this, cur, cur.next())
        }
    }
}
