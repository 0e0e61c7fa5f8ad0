/*
 * Describes a channel-like receiver: a suspending receive that returns a result, a non-suspending
 * poll, cancellation with an optional cause, and suspending iteration.
 */
package ru.valnovia.apps.viju

import java.util.concurrent.CancellationException

interface ReceiveChannelLike2<E> {
    suspend fun receiveCatching(): Result2<E>

    fun poll(): Any?

    fun cancel(cause: CancellationException?)

    operator fun iterator(): SuspendIterator<E>
}
