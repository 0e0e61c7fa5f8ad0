/*
 * Forwards every dispatcher operation to a wrapped DispatcherBase held in ConcurrentValue. On each
 * read, ConcurrentValue counts active readers and records an IllegalStateException if the writing
 * flag is set at that moment. Optional capabilities, immediate and delayed resume, are used only
 * when the wrapped dispatcher provides them, with fallbacks otherwise.
 */
package ru.valnovia.apps.viju

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class MainDispatcher(
    dispatcher: DispatcherBase
): MainDispatcherBase(), ResumeScheduler {
    private var delegate = ConcurrentValue(dispatcher, "Dispatchers.Main")

    private class ConcurrentValue<T>(
        value: T,
        private val name: String
    ) {
        @Volatile
        private var _value: T = value

        @Volatile
        private var readers: Int = 0

        @Volatile
        private var isWriting: Int = 0

        @Volatile
        private var exceptionWhenReading: Any? = null

        // The reader count is raised atomically before _value is read and lowered only after the
        // read, so the count covers the whole read.
        fun get(): T {
            readersUpdater.incrementAndGet(this)
            // The exception is only stored here, not thrown, so the call still returns the current
            // value.
            if (isWriting != 0) {
                exceptionWhenReading = IllegalStateException(
                    "$name is used concurrently with setting it"
                )
            }
            return _value.also { readersUpdater.decrementAndGet(this) }
        }

        companion object {
            private val readersUpdater = AtomicIntegerFieldUpdater.newUpdater(
                ConcurrentValue::class.java, "readers")
            private val isWritingUpdater = AtomicIntegerFieldUpdater.newUpdater(
                ConcurrentValue::class.java, "isWriting")
            private val exceptionWhenReadingUpdater =
                AtomicReferenceFieldUpdater.newUpdater(
                    ConcurrentValue::class.java,
                    Any::class.java,
                    "exceptionWhenReading"
                )
        }
    }

    override fun dispatchInternal(context: CoroutineContext, block: Runnable) {
        delegate.get().dispatchInternal(context, block)
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        delegate.get().dispatch(context, block)
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = delegate.get().isDispatchNeeded(context)

    /**
     * Falls back to this dispatcher when the delegate is not a MainDispatcherBase or its immediate
     * is null.
     */
    override val immediate: MainDispatcherBase
        get() = (delegate.get() as? MainDispatcherBase)?.immediate ?: this

    /**
     * Delegates to the wrapped dispatcher when it implements ResumeScheduler, and otherwise to
     * defaultDelay.
     */
    override fun scheduleResumeAfterDelay(
        time: Long,
        continuation: ResumableContinuation2<in Unit>
    ) = (delegate.get() as? ResumeScheduler ?: defaultDelay).scheduleResumeAfterDelay(time, continuation)
}
