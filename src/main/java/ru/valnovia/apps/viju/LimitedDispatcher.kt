/*
 * Caps at parallelism how many of its own worker loops run at once on the wrapped dispatcher.
 * Tasks go into taskQueue, and this object is submitted as the runnable only when a worker slot is
 * acquired. Each worker drains the queue, frees its slot when the queue is empty, and yields after
 * 16 tasks. Delays are forwarded to the wrapped dispatcher when it is a ResumeScheduler, else to
 * defaultDelay.
 */
package ru.valnovia.apps.viju

public class LimitedDispatcher(
    @JvmField val dispatcher: DispatcherBase,
    @JvmField val parallelism: Int
) : DispatcherBase(), Runnable, ResumeScheduler {

    @Volatile
    private var runningWorkers = 0
    @JvmField
    val delegate = dispatcher as? ResumeScheduler ?: defaultDelay

    @JvmField
    val taskQueue = TaskQueueBase<Runnable>(false)

    override fun dispatchInternal(context: CoroutineContext, block: Runnable) {
        taskQueue.addLast(block)
        // The unlocked read is only a fast path; tryAcquireWorker checks again under the lock.
        // With parallelism 2 and two workers running, a third task is only queued and a running
        // worker picks it up.
        if (runningWorkers < parallelism && tryAcquireWorker()) {
            dispatcher.dispatchInternal(this, this)
        }
    }

    public override fun dispatch(context: CoroutineContext, block: Runnable) {
        taskQueue.addLast(block)
        if (runningWorkers < parallelism && tryAcquireWorker()) {
            dispatcher.dispatch(this, this)
        }
    }

    fun tryAcquireWorker(): Boolean {
        synchronized(this) {
            if (runningWorkers >= parallelism) return false
            ++runningWorkers
            return true
        }
    }

    override fun run() {
        var fairnessCounter = 0
        while (true) {
            val runnable = taskQueue.removeFirst()
            if (runnable == null) {
                // If a task was added after removeFirst returned null, its dispatcher saw no free
                // slot and did not submit a worker, so the slot is re-taken and the task would
                // otherwise be left unprocessed.
                synchronized(this) {
                    --runningWorkers
                    if (taskQueue.size() == 0) return
                    ++runningWorkers
                }
                fairnessCounter = 0
                continue
            }
            try {
                runnable.run()
            } catch(ex: Throwable) {
                // A failing task is reported and the loop goes on with the next task.
                handleCoroutineException(EmptyContext, ex)
            }
            // 16 is our out-of-thin-air constant to emulate fairness
            if (++fairnessCounter >= 16 && dispatcher.isDispatchNeeded(this)) {
                dispatcher.dispatchInternal(this, this)
                return
            }
        }
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: ResumableContinuation2<in Unit>) = delegate.scheduleResumeAfterDelay(timeMillis, continuation)
}
