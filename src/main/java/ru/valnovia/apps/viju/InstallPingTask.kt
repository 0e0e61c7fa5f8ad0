/*
 * Sends a one-time install event for an application id and stores the send time in private shared
 * preferences, so later runs skip it. A failure in the event call is reported to CrashGuard under
 * the event service. Any other failure is reported under this task.
 */
package ru.valnovia.apps.viju

import android.content.Context

internal class InstallPingTask(
    private val context: Context,
    private val prefsName: String,
    private val applicationId: String,
) : Runnable {
    override fun run() {
        if (CrashGuard.isDisabled(this)) {
            return
        }
        try {
            val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            // The key is built per application id. A missing or zero value means no ping has been
            // recorded yet.
            val keyLastPingInstall = applicationId + "pingForOnDevice"
            val lastPingInstall = prefs.getLong(keyLastPingInstall, 0L)

            // The install event is sent only once per application id
            if (lastPingInstall == 0L) {
                if (!CrashGuard.isDisabled(OnDeviceEventService::class.java)) {
                    try {
                        OnDeviceEventService.instance.sendEvents(
                            OnDeviceEventService.EventType.MOBILE_APP_INSTALL,
                            applicationId,
                            EmptyEventList.instance
                        )
                    } catch (e: Throwable) {
                        CrashGuard.handle(e, OnDeviceEventService::class.java)
                    }
                }

                // The time is saved even when the event service is disabled or its call throws, so
                // the send is not repeated.
                val edit = prefs.edit()
                edit.putLong(keyLastPingInstall, System.currentTimeMillis())
                edit.apply()
            }
        } catch (e: Throwable) {
            CrashGuard.handle(e, this)
        }
    }
}
