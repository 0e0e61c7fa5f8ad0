/*
 * A CancellationException that carries its Job and compares equal by message, job and cause, with
 * no stack trace.
 */
package ru.valnovia.apps.viju

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

@Suppress("DEPRECATION")
public class JobCancellationException public constructor(
    message: String?,
    cause: Throwable?,
    public val job: Job
) : CancellationException(message) {
    /**
     * The cause is set through initCause because the superclass constructor takes only a message.
     */
    init {
        if (cause != null) (this as java.lang.Throwable).initCause(cause)
    }

    /**
     * Leaves the stack trace empty, so no frames are captured.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }

    override fun equals(other: Any?): Boolean =
        other === this ||
                other is JobCancellationException && other.message == message && other.job == job && other.cause == cause

    /**
     * Hashes the same three fields that equals compares, counting null as 0.
     */
    override fun hashCode(): Int {
        var result: Int = message?.hashCode() ?: 0
        result = 31 * result + job.hashCode()
        result = 31 * result + (cause?.hashCode() ?: 0)
        return result
    }

    @Suppress("RedundantOverride")
    override fun toString(): String {
        return super.toString() + "; job=" + job
    }
}
