package ru.valnovia.apps.viju

import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.DsmlEvent
import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.DsmlValue

/**
 * The settings of the own event API's tracker: the client it reports as, its key and the app
 * version it reports.
 */
class AnalyticsConfig(
    val clientId: String,
    val appKey: String,
    val appVersion: String,
)

/**
 * The own event API's event engine (AnalyticsTracker starts it in init and sends through it):
 * each event gets the time, the visitor and the signed-in profile, the tracking session and the
 * item it is about, and goes to [eventSender] in [scope]. Without a sender the events are
 * dropped.
 *
 * [isPhone] tells a phone (its theme allows portrait only) from a tablet; it is reported as the
 * client type.
 */
class DsmlAnalytic(
    private val isPhone: Boolean,
    private val visitorIdProvider: VisitorIdProvider,
    private val profileIdProvider: StringSource,
    private val locationProvider: NavigationProvider,
    private val authPreferences: AuthPreferences,
    private val preferencesManager: PreferencesManager,
    val config: AnalyticsConfig,
) {
    /**
     * Events are sent one coroutine each; a failed send does not stop the others.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun sendEvent(eventTypeId: String, properties: Map<String, Any>, customValues: Map<String, String>) {
        val sender = eventSender ?: return
        val now = System.currentTimeMillis()
        val event = DsmlEvent(
            utcTimestamp = now / 1000,
            userTimezone = TimeZone.getDefault().getOffset(now) / MILLIS_PER_HOUR,
            visitorId = visitorIdProvider.getVisitorId(),
            profileId = profileIdProvider.fetchString().ifEmpty { null },
            sessionId = trackingId,
            itemId = customValues[ITEM_ID],
            clientType = if (isPhone) CLIENT_PHONE else CLIENT_TABLET,
            eventTypeId = eventTypeId,
            value = properties.map { (key, value) -> DsmlValue(key, value.toString()) },
        )
        runCatching { sender.sendEvent(event) }
    }

    companion object {
        private const val MILLIS_PER_HOUR = 3_600_000
        private const val ITEM_ID = "item_id"
        private const val CLIENT_PHONE = "android"
        private const val CLIENT_TABLET = "android_tablet"

        /**
         * The engine AnalyticsTracker.init started; events are tracked only after it.
         */
        var instance: DsmlAnalytic? = null

        /**
         * The tracking session the events are reported in.
         */
        var trackingId: String? = null

        /**
         * Where the events go (the backend's event API).
         */
        var eventSender: DsmlEventSender? = null
    }
}

/**
 * Sends the events to the backend's event API, created on the first event.
 */
class DsmlApiEventSender(private val api: Lazy<DsmlApi>) : DsmlEventSender {
    override suspend fun sendEvent(event: DsmlEvent) {
        api.value.sendEvent(event)
    }
}

/**
 * Whether the theme asks for portrait only, in the call form of the analytics tracker.
 */
fun android.content.Context.isOnlyPortraitAttr(): Boolean = isOnlyPortraitAttr(this)
