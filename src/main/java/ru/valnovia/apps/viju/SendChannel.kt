/*
 * Declares the sending side of a channel: an immediate and a suspending send, closing with an
 * optional cause, and a callback for close.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.channels.ChannelResult

public interface SendChannel<in E> {

    public val isClosedForSend: Boolean

    public fun trySend(element: E): ChannelResult<Unit>

    public suspend fun send(element: E)

    public fun close(cause: Throwable? = null): Boolean

    public fun invokeOnClose(handler: (cause: Throwable?) -> Unit)

}
