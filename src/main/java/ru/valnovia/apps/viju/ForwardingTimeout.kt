/*
 * Passes every Timeout call to delegate, so timeouts and deadlines are read from and written to
 * delegate, never to this object's own fields.
 */
package ru.valnovia.apps.viju

import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import okio.Timeout

/**
 * A [Timeout] that forwards every call to [delegate].
 */
open class ForwardingTimeout(@JvmField var delegate: Timeout
) : Timeout() {

    /**
     * Returns delegate's result rather than this, so a chained call goes on to the delegate.
     */
    override fun timeout(timeout: Long, unit: TimeUnit): Timeout {
        return delegate.timeout(timeout, unit)
    }

    override fun timeoutNanos(): Long {
        return delegate.timeoutNanos()
    }

    override fun clearTimeout(): Timeout {
        return delegate.clearTimeout()
    }

    override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout {
        return delegate.deadlineNanoTime(deadlineNanoTime)
    }

    override fun deadlineNanoTime(): Long = delegate.deadlineNanoTime()

    override fun hasDeadline(): Boolean {
        return delegate.hasDeadline()
    }

    override fun clearDeadline(): Timeout = delegate.clearDeadline()

    /**
     * Throws whatever delegate throws when its deadline has passed or its thread is interrupted.
     */
    @Throws(InterruptedIOException::class)
    override fun throwIfReached() = delegate.throwIfReached()
}
