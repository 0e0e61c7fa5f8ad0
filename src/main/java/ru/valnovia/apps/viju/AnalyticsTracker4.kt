/*
 * Builds DsmlEvent analytics records from device, profile, network, token and location data
 * gathered through the injected providers. The companion holds a shared instance and sessionId,
 * and its static-style helpers take the tracker as an argument. buildAnalyticsEvent reads
 * sessionId, asks each provider for its current value, and keeps the user id decoded from the
 * access token in lastToken and userId, so a token is parsed only when it differs from the
 * previous call's. Repositories and providers from AnalyticsDependencies are resolved lazily on
 * first use.
 */
package ru.valnovia.apps.viju

import android.util.Base64
import java.net.Inet4Address
import java.net.Inet6Address
import java.nio.charset.StandardCharsets
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.joda.time.DateTime
import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.DsmlEvent
import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.DsmlLocation
import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.DsmlValue
import ru.vellanix.apps.tv1000play.model.models.auth.Token

class AnalyticsTracker4(
    val scope: AnalyticsScope,
    private val deviceIdProvider: VisitorIdProvider,
    private val authRepository: StringSource,
    private val locationProvider: NavigationProvider,
    private val tokenProvider: AuthPreferences,
    private val appInfoProvider: PreferenceStorage,
    private val config: AnalyticsConfig,
    eventsContext: AnalyticsContext,
) {

    private val historyLazy = lazy { AnalyticsDependencies.getHistoryRepository() }
    internal val settingsLazy = lazy { AnalyticsDependencies.getSettingsRepository() }

    private val tokenStoreLazy = lazy { AnalyticsDependencies.getTokenStoreProvider() }
    internal val profileLazy = lazy { AnalyticsDependencies.getProfileProvider() }

    /**
     * Starts empty, so an empty token on the first call matches it, is never parsed, and leaves
     * userId null.
     */
    private var lastToken: String = ""
    private var userId: String? = null
    /**
     * ignoreUnknownKeys lets token payloads with claims not in Token still decode, and isLenient
     * accepts non-strict JSON.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        prettyPrint = true
    }

    companion object {
        var instance: AnalyticsTracker4? = null
        /**
         * An empty value means no session; buildAnalyticsEvent sends it as null.
         */
        var sessionId: String = ""

        /**
         * Suspends until the token store flow for config.appId and config.buildType emits, then
         * hands that first value to the profile provider; first() throws if the flow completes
         * without emitting.
         */
        suspend fun loadAuthToken(instance: AnalyticsTracker4) {
            instance.profileLazy.value.setToken(
                instance.tokenStoreLazy.value.fetchValue(
                    instance.config.appId,
                    instance.config.buildType
                ).first()
            )
        }

        fun getHistoryRepository(instance: AnalyticsTracker4) = instance.historyLazy.value

        suspend fun buildAnalyticsEvent(
            instance: AnalyticsTracker4,
            eventTypeId: String,
            values: Map<String, Any>,
            extras: Map<String, String?>,
        ): DsmlEvent {

            // ─── Timestamps
            val dateTime = DateTime()
            val utcMillis = dateTime.millis
            // The event carries seconds, not the Joda milliseconds.
            val utcSeconds = DurationConverter.millisToSeconds(utcMillis)
            val tzHours = DurationFormatter.getTimeZoneOffsetHours()

            val currentSessionId = sessionId.ifEmpty { null }
            val visitorId = instance.deviceIdProvider.getVisitorId()

            val profileId = instance.authRepository.fetchString().ifEmpty { null }

            // Addresses are collected through callbacks; the IPv6 one is dropped when empty
            var ipV4 = ""
            // Each IPv4 match overwrites the previous one, so the last address visited wins. With
            // no IPv4 address the field stays an empty string rather than null.
            AddressResolver.forEachAddress { address ->
                if (address is Inet4Address) ipV4 = address.hostAddress.orEmpty()
            }
            var ipV6 = ""
            AddressResolver.forEachAddress { address ->
                if (address is Inet6Address) ipV6 = address.hostAddress.orEmpty()
            }
            val ipV6OrNull = ipV6.ifEmpty { null }

            val accessToken = instance.tokenProvider.getToken()
            // The user id is re-derived only when the token changes since the last event;
            // otherwise the cached userId is reused.
            if (accessToken != instance.lastToken) {
                instance.userId = if (accessToken.isNotEmpty()) {
                    try {
                        // The token is split on dots and the second segment is taken as a URL-safe
                        // Base64 JSON payload. A token with no dot makes index 1 throw, which the
                        // catch below turns into null.
                        val payloadBase64 = accessToken.split('.')[1]
                        val decodedBytes = Base64.decode(payloadBase64, Base64.URL_SAFE)
                        val jsonPayload = String(decodedBytes, StandardCharsets.UTF_8)
                        // The payload's sessionId field, not the companion sessionId, becomes the
                        // event's userId.
                        instance.json.decodeFromString<Token>(jsonPayload).sessionId
                    } catch (e: Exception) {
                        // Bad segments, Base64 or JSON all give a null userId. lastToken is still
                        // updated below, so the same bad token is not parsed again.
                        null
                    }
                } else null
                instance.lastToken = accessToken
            }

            // Empty userId and item_id become null. Location coordinates and every value are sent
            // as strings via toString.
            val event = DsmlEvent(
                eventId = null,
                utcTimestamp = utcSeconds,
                timeZone = tzHours,
                sessionId = currentSessionId,
                visitorId = visitorId,
                profileId = profileId,
                ipV4 = ipV4,
                ipV6 = ipV6OrNull,
                userId = instance.userId?.ifEmpty { null },
                resourceId = extras["item_id"]?.ifEmpty { null },
                clientType = "android",
                location = instance.locationProvider.getLocation()?.let { coords ->
                    DsmlLocation(coordinates = arrayOf(coords.first.toString(), coords.second.toString()))
                },
                eventTypeId = eventTypeId,
                values = values.toList().map { (k, v) -> DsmlValue(k, v.toString()) },
                appId = instance.config.appId
            )
            // The id is a random UUID string followed directly by the hash of the event built with
            // a null id; a negative hash adds a '-' at the join.
            return event.copy(eventId = "${UUID.randomUUID()}${event.hashCode()}")
        }
    }
}
