package ru.valnovia.apps.viju

/**
 * Work put aside to run later in one pass (CrashGuardRunnable runs the pass of [instance]).
 * [run] takes the tasks queued so far and runs them in the order they were queued; tasks queued
 * while a pass runs wait for the next one.
 */
class Scheduler {

    private val pending = ArrayList<Runnable>()

    fun schedule(task: Runnable) {
        synchronized(pending) { pending.add(task) }
    }

    fun run() {
        val tasks = synchronized(pending) {
            pending.toList().also { pending.clear() }
        }
        tasks.forEach { it.run() }
    }

    companion object {
        @JvmStatic
        val instance: Scheduler = Scheduler()
    }
}
