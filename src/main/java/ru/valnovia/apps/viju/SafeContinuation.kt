/*
 * Wraps a continuation so that a result delivered before getOrThrow is returned directly and one
 * delivered after is forwarded to the delegate, and a second resume throws. Both sides race on the
 * volatile result field through RESULT_UPDATER compare-and-set. UNDECIDED moves either to the
 * value or to COROUTINE_SUSPENDED, and only COROUTINE_SUSPENDED moves on to RESUMED.
 */
package ru.valnovia.apps.viju

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

@Suppress("DEPRECATION")
internal class SafeContinuation<in T>(private val delegate: Continuation<T>) : Continuation<T>,
    Copyable {

    public override val context: CoroutineContext
        get() = delegate.context

    @Volatile
    private var result: Any? = CoroutineSingletons.UNDECIDED

    public override fun copy(): Copyable? = delegate as? Copyable

    public override fun toString(): String = "SafeContinuation for $delegate"

    public override fun resumeWith(result: Result<T>) {
        while (true) { // lock-free loop
            val cur = this.result // atomic read
            when {
                // Resumed before getOrThrow: stores the raw value or failure for getOrThrow to
                // return, and the loop retries if the CAS loses.
                cur === CoroutineSingletons.UNDECIDED -> {
                    if (RESULT_UPDATER.compareAndSet(
                            this,
                            CoroutineSingletons.UNDECIDED,
                            result.value
                        )
                    ) return
                }
                // getOrThrow has already reported suspension, so the result must reach the
                // delegate. Exactly one caller wins this CAS and forwards it.
                cur === CoroutineSingletons.COROUTINE_SUSPENDED -> {
                    if (RESULT_UPDATER.compareAndSet(
                            this,
                            CoroutineSingletons.COROUTINE_SUSPENDED,
                            CoroutineSingletons.RESUMED
                        )
                    ) {
                        delegate.resumeWith(result)
                        return
                    }
                }
                else ->
                    throw IllegalStateException("Already resumed")
            }
        }
    }

    @PublishedApi
    internal fun getOrThrow(): Any? {
        var result = this.result // atomic read
        if (result === CoroutineSingletons.UNDECIDED) {
            // Winning this CAS means no result has come yet, so the caller suspends and a later
            // resumeWith forwards to the delegate. Losing means a resume just stored its value,
            // which is reread below.
            if (RESULT_UPDATER.compareAndSet(
                    this,
                    CoroutineSingletons.UNDECIDED,
                    CoroutineSingletons.COROUTINE_SUSPENDED
                )
            )
                return CoroutineSingletons.COROUTINE_SUSPENDED
            result = this.result // reread volatile var
        }
        return when {
            result === CoroutineSingletons.RESUMED -> CoroutineSingletons.COROUTINE_SUSPENDED // already called continuation, indicate COROUTINE_SUSPENDED upstream
            result is Result.Failure -> throw result.exception
            else -> result // either COROUTINE_SUSPENDED or data
        }
    }

    public companion object {
        /**
         * The name must match the result property, since the updater finds the field by name.
         */
        @Suppress("UNCHECKED_CAST")
        private val RESULT_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater<SafeContinuation<*>, Any?>(
                SafeContinuation::class.java,
                Any::class.java as Class<Any?>,
                "result"
            )
    }
}
