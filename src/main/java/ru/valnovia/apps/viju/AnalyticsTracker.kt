/*
 * Forwards analytics events to the DsmlAnalytic singleton. init must run first: it builds that
 * singleton from the injected providers, the client id, app key and app version, and the
 * portrait-only flag. Until then, trackEvent throws IllegalStateException. Each event sent to
 * SharedInstance is merged with the stored user properties and sent in a coroutine on the
 * instance's scope, so trackEvent returns before the send happens.
 */
package ru.valnovia.apps.viju

import android.content.Context
import kotlinx.coroutines.launch

class AnalyticsTracker(
    private val context: Context,
    private val visitorIdProvider: VisitorIdProvider,
    private val profileIdProvider: StringSource,
    private val locationProvider: NavigationProvider,
    private val authPreferences: AuthPreferences,
    private val preferencesManager: PreferencesManager,
    private val clientId: String,
    private val appKey: String,
    private val appVersion: String
) : Analytics2 {

    private var userProperties: Map<String, AnalyticValue> = emptyMap()

    override fun setTrackingId(id: String) {
        DsmlAnalytic.trackingId = id
    }

    /**
     * Events whose trackers do not include SharedInstance are dropped silently.
     */
    override fun trackEvent(value: BaseEvent) {
        if (SharedInstance in value.trackers) {
            val eventTypeId = value.eventTypeId
            // With map plus the right side wins, so a stored user property replaces an event
            // property with the same key; a non-empty eventType then overrides both under
            // event_type.
            val userProperties =
                (value.properties + this.userProperties).toMutableMap<String, Any>()

            if (value.eventType.isNotEmpty()) {
                userProperties[EVENT_TYPE] = value.eventType
            }

            val customValues = value.customValues.filterValues { SharedInstance in it.trackers }
                .mapValues { it.value.value }

            val instance = DsmlAnalytic.instance
                ?: throw IllegalStateException("Need call [DsmlAnalytic.active]")
            instance.scope.launch {
                instance.sendEvent(eventTypeId, userProperties, customValues)
            }
        }
    }

    override fun setUserProperties(properties: Map<String, AnalyticValue>) {
        userProperties = properties
    }

    override fun init() {
        val clientId = clientId
        val appKey = appKey
        val appVersion = appVersion
        val type = AnalyticsConfig(clientId, appKey, appVersion)
        val onlyPortraitAttr = context.isOnlyPortraitAttr()
        DsmlAnalytic.instance =
            DsmlAnalytic(onlyPortraitAttr, visitorIdProvider, profileIdProvider, locationProvider, authPreferences, preferencesManager, type)
    }

    companion object {
        private const val EVENT_TYPE = "event_type"
    }

}
