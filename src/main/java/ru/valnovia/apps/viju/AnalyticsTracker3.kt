/*
 * Sends analytics events to the Facebook events logger. init sets up the SDK state and creates the
 * logger, and logEvent then forwards only events for the Facebook destination, merged with the
 * parameters set beforehand.
 */
package ru.valnovia.apps.viju

import android.app.Application
import androidx.core.os.bundleOf

public class AnalyticsTracker3(
    private val applicationId: String,
    private val application: Application
) : Analytics2 {
    private var logger: FacebookEventsLogger? = null

    private var parameters: Map<String, EventParameter> = emptyMap()

    override fun init() {
        // Any failure, including an empty applicationId, leaves logger null, so later logEvent
        // calls send nothing.
        try {
            ArgumentValidator.notNullOrEmpty(applicationId, "applicationId")
            FacebookSdkState.applicationId = applicationId
            FacebookSdkState.fullyInitialized = true
            AppActivationTracker.activateApp(application, null)
            logger = FacebookEventsLogger.newLogger(application)
        } catch (e: Throwable) {
            // initialization errors are ignored
            e.toString()
        }
    }

    override fun setParameters(parameters: Map<String, EventParameter>) {
        this.parameters = parameters
    }

    /**
     * The feature toggles are sent with every event as parameters, by their string values.
     */
    override fun setFeatureToggles(featureToggles: Map<String, BaseValue>) =
        setParameters(featureToggles.mapValues { it.value.stringValue() })

    override fun logEvent(event: AnalyticsEvent) {
        // Shared parameters are added after the event's own, so the shared value wins on a
        // duplicate key.
        if (event.destination == FacebookDestination) {
            logger?.let { logger ->
                logger.impl.logEvent(
                    event.name,
                    bundleOf("event_type" to event.type, *(event.params + parameters).toList().toTypedArray())
                )
            }
        }
    }

    override fun setUserId(userId: String?) {
        // Does nothing until the SDK reports it is initialized; the store is set up on first use
        // before the id is saved on the events executor.
        if (FacebookSdkState.isInitialized()) {
            if (!UserIdStore.initialized) {
                UserIdStore.initStore()
            }
            EventsExecutor.getExecutor().execute(StoreUserIdTask(userId))
        }
    }
}
