/*
 * Runs Scheduler.instance unless CrashGuard flags this object as crashing, and passes any
 * throwable to CrashGuard.
 */
package ru.valnovia.apps.viju

object CrashGuardRunnable : Runnable {

    override fun run() {
        if (CrashGuard.isObjectCrashing(this)) return
        try {
            Scheduler.instance.run()
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
        }
    }
}
