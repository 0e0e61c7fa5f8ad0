package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.DsmlEvent
import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.auth.DsmlCreateTokenRequest
import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.auth.DsmlUpdateTokenRequest

/**
 * The settings of the own event API's tracker: [appId] is the client id and [buildType] the key
 * the tracker asks the event API's token for; [appVersion] is the app version it reports.
 */
class AnalyticsConfig(
    val appId: String,
    val buildType: String,
    val appVersion: String,
)

/**
 * The own event API's event engine under the name AnalyticsTracker starts and sends through.
 */
typealias DsmlAnalytic = AnalyticsTracker4

/**
 * The engine AnalyticsTracker.init starts: its events go out in their own scope, [isPhone] (its
 * theme allows portrait only) is the context they are tracked in.
 */
fun DsmlAnalytic(
    isPhone: Boolean,
    visitorIdProvider: VisitorIdProvider,
    profileIdProvider: StringSource,
    locationProvider: NavigationProvider,
    authPreferences: AuthPreferences,
    preferencesManager: PreferencesManager,
    config: AnalyticsConfig,
): AnalyticsTracker4 = AnalyticsTracker4(
    AnalyticsScope(),
    visitorIdProvider,
    profileIdProvider,
    locationProvider,
    authPreferences,
    preferencesManager,
    config,
    AnalyticsContext(isPhone),
)

/**
 * The tracking session the events are reported in (the tracker's session id).
 */
var AnalyticsTracker4.Companion.trackingId: String
    get() = sessionId
    set(value) {
        sessionId = value
    }

/**
 * Sends one event: ReportEventJob builds it and sends it with the event API's token.
 */
suspend fun AnalyticsTracker4.sendEvent(eventTypeId: String, properties: Map<String, Any>, customValues: Map<String, String>) {
    ReportEventJob(this, eventTypeId, properties, customValues).run()
}

/**
 * Sends the events to the backend's event API, created on the first event.
 */
class DsmlApiEventSender(private val api: Lazy<DsmlApi>) : DsmlEventSender {
    override suspend fun sendEvent(event: DsmlEvent) {
        // The event API answers an event with no body (204).
        val response = api.value.sendEvent(event)
        if (!response.isSuccessful) throw HttpException(response)
    }
}

/**
 * The event API's tokens as StringSourceDelegate reads them: a new one for a client id and key,
 * and one in place of a token that the API no longer takes.
 */
class DsmlTokenSource(private val api: Lazy<DsmlApi>) : StringRequestSource {
    override fun getSearchResults(argument: String, key: String): SuspendingSource<String> =
        flow { emit(api.value.createToken(DsmlCreateTokenRequest(argument, key)).accessToken) }

    override fun getSuggestions(argument: String): SuspendingSource<String> =
        flow { emit(api.value.updateToken(DsmlUpdateTokenRequest(argument)).accessToken) }
}

/**
 * Whether the theme asks for portrait only, in the call form of the analytics tracker.
 */
fun android.content.Context.isOnlyPortraitAttr(): Boolean = isOnlyPortraitAttr(this)
