/*
 * On a true callback, sets `MonitorLauncher.enabled` and then schedules `PeriodicMonitor.task`
 * every 500 ms with no initial delay. Because of `getAndSet`, this happens only on the call that
 * switches the flag from false; later calls and false callbacks do nothing.
 */
package ru.valnovia.apps.viju

import java.util.concurrent.TimeUnit

/** Starts the periodic monitor once the feature is reported as enabled. */
class FlushTimerToggle : com.facebook.internal.a.a_2 {

    override fun a(z: Boolean) {
        if (z) {
            // Locking on the class serializes concurrent callbacks.
            synchronized(MonitorLauncher::class.java) {
                // The CrashShield checks skip classes already marked as crashing. Failures go to
                // `handleThrowable` instead of propagating to the caller.
                if (!CrashShield.isObjectCrashing(MonitorLauncher::class.java)) {
                    try {
                        if (!MonitorLauncher.enabled.getAndSet(true)) {
                            // `prepare` runs only when `FeatureSettings` is active, but the
                            // periodic task is scheduled either way.
                            if (FeatureSettings.isActive()) {
                                MonitorLauncher.prepare()
                            }
                            if (!CrashShield.isObjectCrashing(PeriodicMonitor::class.java)) {
                                try {
                                    PeriodicMonitor.executor.scheduleAtFixedRate(
                                        PeriodicMonitor.task,
                                        0L,
                                        500,
                                        TimeUnit.MILLISECONDS
                                    )
                                } catch (e: Throwable) {
                                    CrashShield.handleThrowable(e, PeriodicMonitor::class.java)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, MonitorLauncher::class.java)
                    }
                }
            }
        }
    }

}
