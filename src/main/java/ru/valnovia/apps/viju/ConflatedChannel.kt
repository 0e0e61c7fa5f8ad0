/*
 * Keeps at most one pending element, and each new offer replaces the one that was stored. Every
 * state change happens under a ReentrantLock. offerInternal first tries to hand the element to a
 * queued peer; otherwise it overwrites the stored value. pollInternal takes the value and resets
 * the state to EMPTY.
 */
package ru.valnovia.apps.viju

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal open class ConflatedChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {
    private val lock = ReentrantLock()
    /**
     * Holds either the EMPTY marker or the single stored element.
     */
    private var state: Any? = ChannelSymbols.EMPTY

    // Replaces the stored value; a dropped value is handed to the undelivered-element handler.
    @Suppress("UNCHECKED_CAST")
    private fun updateState(newM: Any?): WrappedRuntimeException? {
        var res: WrappedRuntimeException? = null
        val old = state
        if (old !== ChannelSymbols.EMPTY) {
            // The replaced element goes to the undelivered-element handler. Any exception is
            // returned, not thrown, so the new state is still assigned first.
            res = old.let { o -> onUndeliveredElement?.let { u -> UndeliveredElementHandler.handleUndeliveredElement(u, o as E, null) } }
        }
        state = newM
        return res
    }

    override fun toString2(): String = "(value=$state)"

    final override val isEmptyState: Boolean get() = state === ChannelSymbols.EMPTY
    /**
     * These four getters are fixed at false; a full buffer can never block a send, because the
     * value is replaced.
     */
    final override val isClosedForSend: Boolean get() = false
    final override val isClosedForReceive: Boolean get() = false
    final override val isBufferFull: Boolean get() = false

    override fun offerInternal(element: E): Any {
        val resumed = lock.withLock {
            // This non-local return leaves the inline withLock, and the lock is released on the
            // way out.
            closedForSend?.let { return it }
            // A peer can only be waiting while nothing is stored, so the queue is checked only
            // when the state is EMPTY.
            if (state === ChannelSymbols.EMPTY) { // try to find a waiting peer
                while (true) {
                    val send = takeFirstSender() ?: break
                    if (send is ClosedChannel<*>) return send
                    // The first peer that accepts is returned out of the lock; a peer that rejects
                    // is dropped, and the loop tries the next one.
                    if (send.tryResumeSend(element, null) != null) return@withLock send
                }
            }
            // When no peer took the element, it is stored, and any handler failure for the old
            // element is rethrown to the caller.
            updateState(element)?.let { throw it }
            return ChannelSymbols.OFFER_SUCCESS
        }
        // Resumption completes outside the lock, so the peer's continuation does not run while the
        // lock is held.
        resumed.completeResumeSend(element)
        return resumed.pollResult
    }

    override fun pollInternal(): Any? =
        lock.withLock {
            val current = state
            if (current === ChannelSymbols.EMPTY) {
                return closedForSend ?: ChannelSymbols.POLL_FAILED
            }
            // Resetting to EMPTY makes each stored value delivered at most once.
            this.state = ChannelSymbols.EMPTY
            return current
        }

    override fun enqueueReceive(receive: SendElement<E>): Boolean =
        lock.withLock { super.enqueueReceive(receive) }

    override fun onCancel(wasClosed: Boolean) {
        // The stored element is dropped through the handler. Its failure is held until
        // super.onCancel finishes, and then it is thrown.
        val exception = lock.withLock { updateState(ChannelSymbols.EMPTY) }
        super.onCancel(wasClosed)
        exception?.let { throw it }
    }
}
