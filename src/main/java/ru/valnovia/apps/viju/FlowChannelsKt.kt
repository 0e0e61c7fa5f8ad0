/*
 * Emits every value received from a channel-like source into a flow collector until the channel
 * closes, and rethrows the close cause if there is one. Any exception is recorded before it is
 * rethrown, whether it comes from receiving or from the downstream emit. When consume is true, the
 * channel is then cancelled with that cause in the finally block, or with null after a normal
 * close.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.flow.ThrowingCollector as ThrowingFlowCollector

public suspend fun <T> FlowCollector<T>.emitAllImpl(channel: ReceiveChannelLike<T>, consume: Boolean) {
    // Emission into a ThrowingFlowCollector always fails
    if (this is ThrowingFlowCollector) {
        throw NullPointerException()
    }
    var cause: Throwable? = null
    try {
        while (true) {
            val holder = channel.receiveCatching().holder
            if (holder is ChannelResult.Closed) {
                holder.cause?.let { throw it }
                // A closed result with no cause ends the loop, so collection finishes normally.
                break
            }
            if (holder is ChannelResult.Failed) {
                if (holder is ChannelResult.Closed) {
                    holder.cause?.let { throw it }
                }
                throw IllegalStateException("Trying to call 'getOrThrow' on a failed channel result: $holder")
            }
            @Suppress("UNCHECKED_CAST")
            emit(holder as T)
        }
    } catch (e: Throwable) {
        // Kept so the finally block can pass the failure to cancelConsumed.
        cause = e
        throw e
    } finally {
        if (consume) channel.cancelConsumed(cause)
    }
}
