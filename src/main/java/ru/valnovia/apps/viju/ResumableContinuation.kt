/*
 * Coroutine that completes by resuming a wrapped continuation, either directly or through its
 * intercepted form in cancellable mode. When that continuation is Copyable, it is exposed as the
 * parent frame.
 */
package ru.valnovia.apps.viju

open class ResumableContinuation<T>(
    context: CoroutineContext,
    @JvmField val continuation: Continuation2<T>
) : BaseCoroutine<T>(context, true, true),
    Copyable {

    final override val parentFrame: Copyable?
        get() = continuation as? Copyable

    final override val isCancellable: Boolean
        get() = true

    override fun resumeCancellable(state: Any?) {
        // The state is converted to a Result against the wrapped continuation before it is
        // resumed.
        resumeCancellableWithDefault(
            continuation.toIntercepted(),
            stateToResult(state, continuation)
        )
    }

    override fun afterResume(state: Any?) {
        continuation.resumeWith(stateToResult(state, continuation))
    }
}
