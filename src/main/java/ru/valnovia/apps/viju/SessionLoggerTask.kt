/*
 * Records an event at startTime against the shared session state in SessionTracker, then logs time
 * spent and saves the session. When no activity is in the foreground, it also schedules a delayed
 * check that logs deactivation and drops the session if the foreground is still empty at that
 * point. Both the task and the delayed check return early when CrashShield flags them, and they
 * hand any Throwable to CrashShield.
 */
package ru.valnovia.apps.viju

import com.facebook.internal.b
import java.util.concurrent.TimeUnit

class SessionLoggerTask(val startTime: Long, val eventName: String?) : Runnable {
    override fun run() {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        try {
            // With no session present, a new one is started at startTime so that the lastEventTime
            // update below has a target.
            if (SessionTracker.currentSession == null) {
                SessionTracker.currentSession = SessionInfo(startTime, null)
            }

            SessionTracker.currentSession?.lastEventTime = startTime

            if (SessionTracker.foregroundActivityCount.get() <= 0) {
                // Ends the session if no activity is in the foreground once the timeout passes
                val subTask = object : Runnable {
                    override fun run() {
                        if (CrashShield.isObjectCrashing(this)) {
                            return
                        }
                        try {
                            // An activity may have come to the foreground during the delay, so the
                            // count is checked again; the pending task reference is cleared in
                            // either case.
                            if (SessionTracker.currentSession == null) {
                                SessionTracker.currentSession = SessionInfo(startTime, null)
                            }
                            if (SessionTracker.foregroundActivityCount.get() <= 0) {
                                SessionEventLogger.logDeactivation(eventName, SessionTracker.currentSession, SessionTracker.applicationId)
                                SessionInfo.clearStored()
                                SessionTracker.currentSession = null
                            }
                            synchronized(SessionTracker.lock) {
                                SessionTracker.pendingSessionTask = null
                            }
                        } catch (t: Throwable) {
                            CrashShield.handleThrowable(t, this)
                        }
                    }
                }
                synchronized(SessionTracker.lock) {
                    val appSettings = b.b(SdkConfig.getApplicationId())
                    // Falls back to 60 seconds when b.b returns no settings.
                    val delay = appSettings?.sessionTimeoutSeconds ?: 60
                    SessionTracker.pendingSessionTask = SessionTracker.executor.schedule(subTask, delay.toLong(), TimeUnit.SECONDS)
                }
            }

            val interruptionDurationMillis = SessionTracker.activityAppearTime
            var timeSpentMillis = 0L
            // Stays 0 when no appear time is recorded; otherwise, for example, startTime 125000
            // with an appear time of 120000 gives 5.
            if (interruptionDurationMillis > 0L) {
                timeSpentMillis = (startTime - interruptionDurationMillis) / 1000
            }
            TimeSpentLogger.log(eventName, timeSpentMillis)

            SessionTracker.currentSession?.save()
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, this)
        }

    }
}
