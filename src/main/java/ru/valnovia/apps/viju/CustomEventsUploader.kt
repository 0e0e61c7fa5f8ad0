/*
 * Runs as a Runnable that sends one custom event set to EventLogger as custom app events for the
 * given application id. It has two CrashGuard layers: an outer one keyed on this instance and an
 * inner one keyed on EventLogger's class.
 */
package ru.valnovia.apps.viju

class CustomEventsUploader(
    private val applicationId: String,
    private val events: CustomEventSet,
) : Runnable {
    override fun run() {
        // Once CrashGuard has marked this instance as crashing, every later run returns at once.
        if (CrashGuard.isObjectCrashing(this)) {
            return
        }
        try {
            val eventList = listOf(events)
            // Sending is skipped while EventLogger's class is marked as crashing, and its failures
            // are recorded against that class rather than this uploader.
            if (!CrashGuard.isObjectCrashing(EventLogger::class.java)) {
                try {
                    EventLogger.sendEvents(
                        type = EventLogger.Type.CUSTOM_APP_EVENTS,
                        applicationId = applicationId,
                        events = eventList,
                    )
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(e, EventLogger::class.java)
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
        }
    }
}
