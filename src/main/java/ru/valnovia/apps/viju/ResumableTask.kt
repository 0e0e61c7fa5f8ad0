/*
 * Runnable task that resumes a held continuation with the state it takes. run installs the
 * continuation's thread context and turns the state into success, failure or a cancellation
 * failure. It then restores the context and tells the task context the task has ended. Subclasses
 * supply delegate, which must be a ContinuationHolder, and takeState; any throwable on that path
 * is wrapped and reported as fatal.
 */
package ru.valnovia.apps.viju

internal abstract class ResumableTask<T>(
    @JvmField public var resumeMode: Int
) : TimedTask() {
    public abstract val delegate: Continuation2<T>

    public abstract fun takeState(): Any?

    /**
     * Called when this job was cancelled while it was being dispatched.
     */
    public open fun onCancellation(state: Any?, cause: Throwable) {}

    @Suppress("UNCHECKED_CAST")
    public open fun <T> unboxResult(state: Any?): T = state as T

    final override fun run() {
        val taskContext = this.taskContext
        try {
            @Suppress("UNCHECKED_CAST")
            val holder = delegate as ContinuationHolder<T>
            val continuation = holder.continuation
            val context = continuation.context
            val oldValue = updateThreadContext(context, holder.threadState)
            // A value other than noThreadElements means thread elements were installed, so the
            // undispatched completion is tracked to decide who restores them.
            val isNonDispatchedStart = oldValue !== noThreadElements
            val undispatchedCompletion = if (isNonDispatchedStart) {
                continuation.updateUndispatchedCompletion(context, oldValue)
            } else {
                null
            }
            try {
                val state = takeState()
                val exception = extractException(state)
                // Only cancellable modes look up the job to check for cancellation
                val containingJob = if (exception == null && resumeMode.isCancellableMode)
                    continuation.context[CancellableJob] else null
                // An inactive job overrides a successful state: onCancellation sees that state,
                // and the continuation receives the job's cancellation error instead.
                if (containingJob != null && !containingJob.isActive) {
                    val cancellationError = containingJob.getCancellationError()
                    onCancellation(state, cancellationError)
                    continuation.resumeWith(Result.failure(cancellationError))
                } else {
                    if (exception != null) {
                        continuation.resumeWith(Result.failure(exception))
                    } else {
                        continuation.resumeWith(Result.success(unboxResult(state)))
                    }
                }
            } finally {
                // The previous thread context is restored unless a tracked undispatched completion
                // refuses the release.
                if (undispatchedCompletion == null || undispatchedCompletion.tryRelease())
                    restoreThreadContext(context, oldValue)
            }
        } catch (exception: Throwable) {
            // On the failure path, afterTask still runs, and its own error is attached to the
            // resume error.
            val finallyException = runCatching { taskContext.afterTask() }
            handleFatalException(exception, finallyException.exceptionOrNull())
            return
        }
        // afterTask also runs after a successful resume; if it fails, that failure alone is
        // reported as fatal.
        val finallyException = runCatching { taskContext.afterTask() }
        handleFatalException(null, finallyException.exceptionOrNull())
    }

    public fun handleFatalException(exception: Throwable?, originalException: Throwable?) {
        // When both are present, the first is reported and the second is added as suppressed, for
        // example a resume error plus an afterTask error.
        if (exception === null && originalException === null) return
        if (exception !== null && originalException !== null) exception.addSuppressed(originalException)
        val finalException = exception ?: originalException
        val inconclusive = "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        handleCoroutineException(delegate.context, CoroutinesInternalError(inconclusive, finalException!!))
    }

    /**
     * Only a HandledThrowable state counts as an exception; its cause is returned, and any other
     * state yields null.
     */
    public open fun extractException(state: Any?): Throwable? = (state as? HandledThrowable)?.cause
}
