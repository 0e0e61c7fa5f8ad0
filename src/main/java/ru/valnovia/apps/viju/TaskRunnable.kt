/*
 * Runs the task unless this runnable or the Task class is ignored.
 */
package ru.valnovia.apps.viju

class TaskRunnable(private val task: Task) : Runnable {

    override fun run() {
        if (isIgnored(this)) {
            return
        }
        try {
            if (!isIgnored(Task::class.java)) {
                try {
                    this.task.execute()
                } catch (throwable: Throwable) {
                    // Task failures are reported against the Task class, other failures against
                    // this runnable.
                    reportCrash(throwable, Task::class.java)
                }
            }
        } catch (throwable: Throwable) {
            reportCrash(throwable, this)
        }
    }
}
