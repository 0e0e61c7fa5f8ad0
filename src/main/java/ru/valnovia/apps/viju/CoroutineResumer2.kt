/*
 * Resumes a continuation with a result while honouring cancellation. A DispatchedContinuation
 * takes one of three paths: its state is stored and it is handed to its dispatcher, or it is
 * queued on an unconfined event loop that is already running, or it is resumed directly on the
 * current thread inside that loop. Any other continuation is simply resumed.
 */
package ru.valnovia.apps.viju

public object CoroutineResumer2 {

    @JvmField
    public val UNDEFINED: Symbol = Symbol("UNDEFINED")

    @JvmField
    public val REUSABLE_CLAIMED: Symbol = Symbol("REUSABLE_CLAIMED")

    /**
     * onCancellation is wrapped into the stored state, so it can run if the job is cancelled
     * before the value is delivered.
     */
    public fun <T> resumeCancellableWith(
        w: Continuation2<T>,
        result: Result<T>,
        onCancellation: ((cause: Throwable) -> Unit)? = null
    ) {
        when (w) {
            is DispatchedContinuation -> {
                val state = result.toState(onCancellation)
                if (w.dispatcher.isDispatchNeeded(w.context)) {
                    // 1 is the cancellable resume mode
                    w.state = state
                    w.resumeMode = 1
                    w.dispatcher.dispatch(w.context, w)
                } else {
                    ThreadLocalEventLoop.currentEventLoop().run {
                        if (isUnconfinedLoopActive) {
                            w.state = state
                            w.resumeMode = 1
                            dispatchUnconfined(w)
                        } else {
                            // Marks the thread-local loop as busy with unconfined work, so nested
                            // resumes on this thread queue instead of recursing; the finally block
                            // undoes this.
                            incrementUseCount(true)
                            try {
                                // The single-pass loop lets the cancellation check break out and
                                // skip the normal resume.
                                loop@ do {
                                    // The job was cancelled meanwhile: resume with its cancellation cause
                                    val job = w.context.get(CancellableJob.Key)
                                    if (job != null && !job.isActive) {
                                        val cause = job.getCancellationException()
                                        if (state is CompletedWithCancellation) {
                                            state.onCancellation(cause)
                                        }
                                        w.resumeWith(Result.failure(cause))
                                        break@loop
                                    }
                                    val continuation = w.continuation
                                    val countOrElement = w.countOrElement
                                    val context = continuation.context
                                    // Installs the continuation's thread context elements for the
                                    // duration of the resume. The previous values are restored
                                    // afterwards, unless an undispatched completion takes over
                                    // restoring them.
                                    val oldValue = updateThreadContext(context, countOrElement)
                                    val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                                        updateUndispatchedCompletion(continuation, context, oldValue)
                                    } else {
                                        null
                                    }
                                    try {
                                        w.continuation.resumeWith(result)
                                    } finally {
                                        if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                                            restoreThreadContext(context, oldValue)
                                        }
                                    }
                                } while (false)
                                // Drains work queued by nested resumes before the use count drops.
                                while (processUnconfinedEvent()) {
                                }
                            } catch (e: Throwable) {
                                // Any throwable that escapes the resume or the drain goes to the
                                // continuation's fatal exception handler instead of propagating.
                                w.handleFatalException(e, null)
                            } finally {
                                decrementUseCount(true)
                            }
                        }
                    }
                }
            }
            else -> w.resumeWith(result)
        }
    }
}
