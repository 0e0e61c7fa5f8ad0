/*
 * Wraps a Channel as a coroutine, so cancelling the coroutine also cancels the wrapped channel.
 * The overridden send, receive, close and iteration members pass straight to the delegate
 * unchanged.
 */
package ru.valnovia.apps.viju

import java.util.concurrent.CancellationException
import kotlinx.coroutines.AbstractCoroutine

open class DelegatingChannel<E>(
        context: CoroutineContext,
        private val delegate: Channel<E>,
        initParentJob: Boolean,
        active: Boolean
) : AbstractCoroutine<Unit>(context, initParentJob, active), Channel<E> {

    override fun onCancellation(cause: Throwable) {
        // The delegate is cancelled before this coroutine, so both see the same
        // CancellationException.
        val cause1 = cause.toCancellationException()
        delegate.cancel(cause1)
        cancelCoroutine(cause1)
    }

    final override fun cancel(cause: CancellationException?) {
        if (isCancelled) return // already cancelled
        // A null cause is replaced by a default JobCancellationException that refers to this
        // coroutine, so the delegate always gets a non-null cause.
        val cause1 = (cause ?: JobCancellationException(cancellationExceptionMessage(), null, this)).toCancellationException()
        delegate.cancel(cause1)
        cancelCoroutine(cause1)
    }

    override val isClosedForSend get() = delegate.isClosedForSend

    override fun invokeOnClose(handler: Function1<Throwable?, Unit>) = delegate.invokeOnClose(handler)

    override fun trySend(element: E) = delegate.trySend(element)

    override fun close(cause: Throwable?) = delegate.close(cause)

    override suspend fun receiveCatching() = delegate.receiveCatching()

    override fun iterator() = delegate.iterator()

    override fun poll() = delegate.poll()

    override suspend fun send(element: E) = delegate.send(element)
}
