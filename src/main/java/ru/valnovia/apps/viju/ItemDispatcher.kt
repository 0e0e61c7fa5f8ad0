package ru.valnovia.apps.viju

import java.util.concurrent.Executor

/**
 * A task whose throwables go to the crash shield instead of the thread; once the shield has seen
 * this task crash, it is skipped.
 */
abstract class GuardedTask : Runnable {

    abstract fun runTask()

    override fun run() {
        if (CrashShield.isObjectCrashing(this)) return
        try {
            runTask()
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, this)
        }
    }
}

/** An item that an [ItemDispatcher] hands on. */
open class DispatchItem

/**
 * Hands items to [target] through [deliveryChannel] while the channel is available, and to
 * [fallback] on one of [executors]' threads otherwise (ThreadHopTask).
 */
class ItemDispatcher(
    @JvmField val deliveryChannel: DeliveryChannel,
    @JvmField val target: Any?,
    @JvmField val executors: Executors,
    @JvmField val fallback: Fallback,
) {
    interface DeliveryChannel {
        fun isAvailable(): Boolean

        fun deliver(target: Any?, item: DispatchItem)
    }

    fun interface Executors {
        fun executor(): Executor
    }

    fun interface Fallback {
        fun handle(item: DispatchItem)
    }
}
