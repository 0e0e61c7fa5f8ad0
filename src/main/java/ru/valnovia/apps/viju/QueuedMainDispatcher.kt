/*
 * Dispatches coroutines onto the main thread, routing each block through a SerialTaskQueue so work
 * can be held back while the queue cannot run.
 */
package ru.valnovia.apps.viju

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class QueuedMainDispatcher : CoroutineDispatcher() {
    @JvmField
    val pendingQueue = SerialTaskQueue()

    public override fun dispatch(context: CoroutineContext, block: Runnable) {
        val mainDispatcher = Dispatchers.Main.immediate
        // Enqueue right away only when already on the main thread and the queue is paused.
        if (!mainDispatcher.isDispatchNeeded(context) && !pendingQueue.canRun()) {
            pendingQueue.enqueue(block)
        } else {
            // Off the main thread, or when the queue can run, the block goes to the main
            // dispatcher wrapped together with the queue.
            mainDispatcher.dispatch(context, RunnableWrapper(pendingQueue, block))
        }
    }

    /**
     * Dispatch is needed off the main thread, and also on it while the queue cannot run.
     */
    public override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        if (Dispatchers.Main.immediate.isDispatchNeeded(context)) return true
        return !pendingQueue.canRun()
    }
}
