/*
 * Bounded ring buffer that packs its head index, tail index and frozen and closed flags into one
 * Long, which is changed only by compare-and-set, so adders and removers work without locks.
 * tryAddLast reserves a slot by moving the tail and then stores the element. tryRemoveFirst reads
 * the head slot, moves the head, then clears the slot. next() freezes the queue and publishes,
 * once, a copy twice as large that keeps every logical index. After that, removals here report
 * REMOVED and adds report FAILED or CLOSED, so callers continue in the successor. close() blocks
 * further adds unless the queue is already frozen.
 */
package ru.valnovia.apps.viju

import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class ArrayQueue<E : Any>(
    @JvmField val capacity: Int, // the maximum capacity
    @JvmField val singleConsumer: Boolean // true when only one thread removes items
) {
    /**
     * Works as a modulo only because capacity is a power of two, which init checks; capacity 8
     * gives mask 7, so index 13 maps to slot 5.
     */
    private val mask = capacity - 1 // mask for fast modulo by capacity

    /**
     * Successor queue made by next(); it is set once through NEXT_UPDATER and never replaced.
     */
    @Volatile
    private var _next: Any? = null

    // low 30 bits: head index, next 30 bits: tail index, then the frozen and closed flags
    @Volatile
    private var _state = 0L

    /**
     * Slots hold elements, null for free or not-yet-stored slots, or Index markers in a copy made
     * by next().
     */
    internal var array = AtomicReferenceArray<Any?>(capacity)

    init {
        // Capacity may not exceed 2^30, since indexes live in 30-bit fields.
        check(mask <= MAX_CAPACITY_MASK)
        // Power-of-two check: 8 and 7 is 0, while 6 and 5 is 4 and fails.
        check(capacity and mask == 0)
    }

    internal fun tryAddLast(element: E): Int { // ADDED | FAILED | CLOSED
        while (true) {
            val state = _state
            if ((state and (FROZEN_MASK or CLOSED_MASK)) != 0L) return state.addFailReason() // frozen or closed
            val cIdx = state.head()
            val iIdx = state.tail()
            val mask = mask
            // Two slots stay unused: with capacity 8, head 0 and tail 6, (6+2) and 7 equals 0, so
            // at most 6 elements fit.
            if ((iIdx + 2) and mask == cIdx and mask) return FAILED // queue full
            // A remover clears its slot only after its head compare-and-set, so a non-null slot at
            // the tail means that clear is still pending.
            if (!singleConsumer && array[iIdx and mask] != null) {
                // the slot has not been cleared yet; only a large queue that is at most half full retries
                if (capacity < 1024 || ((iIdx - cIdx) and MAX_CAPACITY_MASK) > (capacity shr 1)) return FAILED
                continue
            }
            // Indexes wrap at 2^30 to stay inside their field; slot positions always come from and
            // mask.
            val nextIdx = (iIdx + 1) and MAX_CAPACITY_MASK
            // Winning this compare-and-set reserves the slot; the element is written afterwards,
            // which is why removers may briefly find null there.
            if (STATE_UPDATER.compareAndSet(this, state, state.withMovedTail(nextIdx))) {
                array[iIdx and mask] = element
                var queue = this
                // If next() froze and copied the queue before the store, the copy holds
                // Index(iIdx) in this slot; walk the successors replacing that marker, stopping at
                // an unfrozen queue or at a slot already filled or consumed.
                while (true) {
                    if ((queue._state and FROZEN_MASK) == 0L) break // nothing to do
                    queue = queue.next()
                    val value = queue.array[queue.mask and iIdx]
                    if (value !is Index || value.index != iIdx) break
                    queue.array[queue.mask and iIdx] = element
                }
                return ADDED
            }
        }
    }

    internal fun close(): Boolean {
        while (true) {
            val state = _state
            if (state.isClosed()) return true
            // A frozen queue's contents belong to its successor, so it cannot be closed here.
            if (state.isFrozen()) return false // fail if frozen
            if (STATE_UPDATER.compareAndSet(this, state, state or CLOSED_MASK)) return true
        }
    }

    val size: Int get() {
        val state = _state
        // Masking the difference handles wrap: head 2^30-1 and tail 1 give 2.
        return ((state.tail() - state.head()) and MAX_CAPACITY_MASK).toInt()
    }

    val isEmpty: Boolean get() {
        val state = _state
        return state.head() == state.tail()
    }

    internal fun next(): ArrayQueue<E> {
        while (true) {
            var state = _state
            // Freeze first so that no add or removal can succeed here while slots are copied; a
            // lost compare-and-set rereads the state.
            if ((state and FROZEN_MASK) == 0L) {
                val update = state or FROZEN_MASK
                if (!STATE_UPDATER.compareAndSet(this, state, update)) continue
                state = update
            }
            while (true) {
                val current = _next
                if (current != null) {
                    @Suppress("UNCHECKED_CAST")
                    return current as ArrayQueue<E>
                }
                // Each copied element keeps its logical index, so head and tail stay valid under
                // the doubled mask.
                val next = ArrayQueue<E>(capacity * 2, singleConsumer)
                var index = state.head()
                val tail = state.tail()
                while ((index and mask) != (tail and mask)) {
                    var element = array[index and mask]
                    if (element == null) element = Index(index) // marks a slot whose element is not stored yet
                    next.array[next.mask and index] = element
                    index++
                }
                // Clears only the frozen flag, so head, tail and any closed flag carry over.
                next._state = state and FROZEN_MASK.inv()
                // Only the first published successor wins; a losing copy is dropped and the loop
                // returns the winner.
                NEXT_UPDATER.compareAndSet(this, null, next)
            }
        }
    }

    internal fun Long.addFailReason(): Int {
        // Closed takes precedence, so a frozen but unclosed queue reports FAILED.
        return if (this and CLOSED_MASK != 0L) CLOSED else FAILED
    }

    internal fun Long.head(): Int = (this and HEAD_MASK).toInt()

    internal fun Long.tail(): Int = ((this and TAIL_MASK) shr 30).toInt()

    internal fun Long.isClosed(): Boolean = this and CLOSED_MASK != 0L

    internal fun Long.isFrozen(): Boolean = this and FROZEN_MASK != 0L

    internal fun tryRemoveFirst(): Any? {
        var value: Any? = null
        var nextIdx = 0
        while (true) {
            val state = _state
            // The contents now live in the successor; REMOVED tells the caller to move on.
            if (state.isFrozen()) return REMOVED
            val cIdx = state.head()
            val mask = mask
            if (state.tail() and mask == cIdx and mask) return null // empty
            value = array[cIdx and mask]
            if (value == null) {
                if (singleConsumer) return null // no more elements
                continue // an adder reserved the slot but has not stored its element yet
            }
            // A marker means the element copied into this successor is not stored yet, so nothing
            // is returned now.
            if (value is Index) return null
            nextIdx = (cIdx + 1) and MAX_CAPACITY_MASK
            // The head moves before the slot is cleared, which is why tryAddLast can meet a
            // still-filled tail slot.
            if (STATE_UPDATER.compareAndSet(this, state, state.withMovedHead(nextIdx))) {
                array[this.mask and cIdx] = null
                return value
            }
            // a single consumer moves the head below, following the queue into its successors if frozen
            if (singleConsumer) break
        }
        // The single consumer already owns value, so only the head must move; if the queue was
        // frozen meanwhile, the successor holds the same index, and its head is moved and its slot
        // cleared instead.
        var queue = this
        while (true) {
            val state = queue._state
            val head = state.head()
            if (state.isFrozen()) {
                queue = queue.next()
                continue
            }
            if (!STATE_UPDATER.compareAndSet(queue, state, state.withMovedHead(nextIdx))) continue
            queue.array[queue.mask and head] = null
            return value
        }
    }

    /**
     * The update must fit in 30 bits, which callers ensure by masking; a larger value would spill
     * into the tail field.
     */
    internal fun Long.withMovedHead(update: Int): Long =
        (this and HEAD_MASK.inv()) or update.toLong()

    internal fun Long.withMovedTail(update: Int): Long =
        (this and TAIL_MASK.inv()) or (update.toLong() shl 30)

    // Instance of this class is stored into array slots that were empty when the queue was copied
    private class Index(@JvmField val index: Int)

    internal companion object {
        // Compare-and-set on _next, so that only one successor is ever published.
        @JvmField
        val NEXT_UPDATER: AtomicReferenceFieldUpdater<ArrayQueue<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(ArrayQueue::class.java, Any::class.java, "_next")

        @JvmField
        val STATE_UPDATER: AtomicLongFieldUpdater<ArrayQueue<*>> =
            AtomicLongFieldUpdater.newUpdater(ArrayQueue::class.java, "_state")

        // Sentinel returned by tryRemoveFirst from a frozen queue.
        @JvmField val REMOVED = BracketedString("REMOVE_FROZEN")

        private const val HEAD_MASK = 0x3fffffffL
        private const val TAIL_MASK = 0x0fffffffc0000000L
        private const val FROZEN_MASK = 0x1000000000000000L
        private const val CLOSED_MASK = 0x2000000000000000L
        private const val MAX_CAPACITY_MASK = 0x3fffffff

        private const val ADDED = 0
        private const val FAILED = 1
        private const val CLOSED = 2
    }
}
