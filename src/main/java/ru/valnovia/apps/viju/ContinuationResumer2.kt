/*
 * Resumes one of three kinds of waiter when a job finishes; the constructor used decides which
 * kind, recorded as a resume mode. Invoking it as a one-argument function casts the argument to
 * Throwable? and passes it to onError, which either resumes a result continuation from the job's
 * final state, resumes a unit continuation, or calls the wrapped function with the cause.
 */
package ru.valnovia.apps.viju

internal class ContinuationResumer2
private constructor(
    private val continuation: Any,
    private val resumeMode: Int
) : JobNode(), OneArgFunction {

    constructor(continuation: ResultContinuation) : this(continuation, RESUME_MODE_CONT)
    constructor(continuation: Continuation2<Unit>) : this(continuation, RESUME_MODE_UNIT)
    constructor(continuation: OneArgFunction) : this(continuation, RESUME_MODE_FUNCTION)

    override fun invoke(throwable: Any?): Any {
        // A non-null argument that is not a Throwable fails this cast.
        throwable as Throwable?
        return onError(throwable)
    }

    override fun onError(cause: Throwable?) {
        when (resumeMode) {
            RESUME_MODE_CONT -> {
                val state = job.state
                // A HandledThrowable state resumes with a failure carrying its cause; any other
                // state goes through unboxState and is resumed as it is.
                if (state is HandledThrowable) {
                    (continuation as ResultContinuation).resumeWith(createFailure(state.cause))
                } else {
                    (continuation as ResultContinuation).resumeWith(unboxState(state))
                }
            }
            RESUME_MODE_UNIT -> (continuation as Continuation2<Unit>).resumeWith(Unit)
            RESUME_MODE_FUNCTION -> (continuation as OneArgFunction).invoke(cause)
        }
    }

    companion object {
        private const val RESUME_MODE_CONT = 1
        private const val RESUME_MODE_UNIT = 2
        private const val RESUME_MODE_FUNCTION = 0
    }
}
