/*
 * Runs a queued event through the Dispatcher unless the crash reporter ignores this runnable. Any
 * throwable is reported instead of propagating.
 */
package ru.valnovia.apps.viju

class GuardedRunnable(private val applicationKey: ApplicationKey, private val event: QueuedEvent) : Runnable {

    override fun run() {
        if (!CrashReporter.isIgnored(this)) {
            try {
                Dispatcher.run(applicationKey, event)
            } catch (th: Throwable) {
                CrashReporter.reportCrash(th, this)
            }
        }
    }
}
