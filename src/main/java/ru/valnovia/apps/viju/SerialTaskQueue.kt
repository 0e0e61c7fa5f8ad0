package ru.valnovia.apps.viju

import java.util.ArrayDeque
import java.util.Queue

/**
 * Очередь задач, выполняемых по порядку.
 */
class SerialTaskQueue {

    var isDispatching = false

    /**
     * Набор используемых последовательных задач в этой очереди: [Runnable] в очереди.
     */
    private val pendingTasks: Queue<Runnable> = ArrayDeque<Runnable>()

    var isStarted = false

    var isResumed = true

    /**
     * Можно ли сейчас выполнять задачи из очереди.
     */
    fun canRun(): Boolean {
        // Tasks run when started, or when not resumed. With the defaults (not started, resumed)
        // nothing runs.
        return isStarted || !isResumed
    }

    fun enqueue(runnable: Runnable) {
        check(pendingTasks.offer(runnable)) { "cannot enqueue any more runnables" }
        drain()
    }

    /**
     * Выполняет задачи по порядку, пока это разрешено; повторный вход игнорируется.
     */
    fun drain() {
        // A task that enqueues during drain only adds to the queue, and the running loop picks it
        // up.
        if (isDispatching) {
            return
        }
        try {
            isDispatching = true
            // If canRun turns false partway through, the remaining tasks wait for a later drain.
            while (pendingTasks.isNotEmpty() && canRun()) {
                pendingTasks.poll()?.run()
            }
        } finally {
            isDispatching = false
        }
    }
}
