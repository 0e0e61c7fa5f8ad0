package ru.valnovia.apps.viju

/**
 * What a TimedTask runs under: whether it may block its thread, and what is done once it has run.
 */
interface TaskScheduler {
    /** 0 for a task that does not block its thread, 1 for one that may. */
    val taskMode: Int

    /** Runs after the task, whether or not it failed. */
    fun afterTask()
}
