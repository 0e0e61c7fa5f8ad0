/*
 * Updates the shared session on each run. It opens one when none exists, or replaces it after a
 * gap longer than the timeout. Otherwise it may bump its count. Each non-ignored run then stamps
 * lastTime and flushes. Errors go to reportCrash.
 */
package ru.valnovia.apps.viju

import android.content.Context
import com.facebook.internal.b

class SessionLogRunnable(
    private val startTime: Long,
    private val appId: String,
    private val context: Context
) : Runnable {

    @Suppress("Duplicates")
    override fun run() {
        if (isIgnored(this)) {
            return
        }
        try {
            val lastTime = SessionManager.currentSession?.lastTime

            if (SessionManager.currentSession == null) {
                SessionManager.currentSession = SessionInfo(startTime, null)
                val sourceId = SessionManager.sourceId
                SessionLogger.logSessionStart(appId, null, sourceId, context)

            } else if (lastTime != null) {
                val diff = startTime - lastTime
                // Falls back to 60, scaled by 1000 below: lastTime 10000 and startTime 75000 give
                // 65000 > 60000, so a new session starts.
                val sessionTimeout = b.b(SdkConfig.getApplicationId())?.sessionTimeout ?: 60

                if (diff > sessionTimeout * 1000) {
                    // send logged session
                    SessionLogger.logSessionEnd(appId, SessionManager.currentSession, SessionManager.sourceId)
                    // send current
                    SessionLogger.logSessionStart(appId, null, SessionManager.sourceId, context)
                    // Replaced only after logSessionEnd has been given the old session.
                    SessionManager.currentSession = SessionInfo(startTime, null)
                } else if (diff > 1000) {
                    // Gaps of one second or less leave the count unchanged, though lastTime is
                    // still updated below.
                    SessionManager.currentSession?.let { it.count++ }
                }
            }
            SessionManager.currentSession?.lastTime = startTime
            SessionManager.currentSession?.flush()

        } catch (throwable: Throwable) {
            reportCrash(throwable, this)
        }
    }
}
