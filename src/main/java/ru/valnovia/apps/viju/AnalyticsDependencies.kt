package ru.valnovia.apps.viju

import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.DsmlEvent
import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.DsmlLocation
import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.DsmlValue
import kotlin.coroutines.CoroutineContext

/**
 * The scope the own event API's events are sent in: one coroutine an event, a failed send does
 * not stop the others.
 */
class AnalyticsScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO
}

/**
 * What the events are tracked on: a phone (its theme allows portrait only) or a tablet.
 */
class AnalyticsContext(val isPhone: Boolean)

/**
 * The own event API's dependencies, looked up by AnalyticsTracker4 on its first event: the
 * component (set where the trackers are built), its sender, its token store and the token.
 */
object AnalyticsDependencies {
    var component: Lazy<AppComponent2>? = null

    fun getHistoryRepository(): AppComponent2 = requireNotNull(component).value

    fun getSettingsRepository(): DsmlEventSender3 = getHistoryRepository().analytics

    fun getTokenStoreProvider(): StringQueryProvider = getHistoryRepository().navigator

    fun getProfileProvider(): AuthTokenStore = getHistoryRepository().preferences
}

/**
 * The own event API's component as AnalyticsTracker4's lookups reach it (SourceGetterLambda,
 * ComponentResolver): read anew on each call.
 */
object AnalyticsComponentHolder {
    val component: AppComponent2 get() = AnalyticsDependencies.getHistoryRepository()

    fun get(): AppComponent2 = component
}

val AnalyticsTracker4.historyRepository: AnalyticsComponentHolder get() = AnalyticsComponentHolder

/**
 * The own event API's dependencies: a token is asked for with the client id and key, kept in
 * [preferences], and sent with each event through [api].
 */
class DsmlComponent(override val preferences: AuthTokenStore, api: Lazy<DsmlApi>) : AppComponent2 {

    override val navigator: StringQueryProvider = PartnerLoginRepository(StringSourceDelegate(DsmlTokenSource(api)))

    override val analytics: DsmlEventSender3 = EventForwarder2(DsmlEventSender2(DsmlApiEventSender(api)))
}

/**
 * Hands each address of the device's network interfaces that are up (loopback left out) to a
 * callback; none when the interfaces can't be read.
 */
object AddressResolver {
    fun forEachAddress(action: (InetAddress) -> Unit) {
        val interfaces = try {
            NetworkInterface.getNetworkInterfaces()
        } catch (e: SocketException) {
            null
        } ?: return
        for (networkInterface in interfaces) {
            if (!networkInterface.isUp || networkInterface.isLoopback) continue
            for (address in networkInterface.inetAddresses) action(address)
        }
    }
}

/**
 * The last known location as latitude and longitude, null while none is known.
 */
fun NavigationProvider.getLocation(): Pair<Double, Double>? =
    (this as? LastLocationProvider)?.lastLocation?.let { it.latitude to it.longitude }

/**
 * An event of the own event API under the names the tracker builds it with.
 */
fun DsmlEvent(
    eventId: String?,
    utcTimestamp: Long,
    timeZone: Int,
    sessionId: String?,
    visitorId: String?,
    profileId: String?,
    ipV4: String?,
    ipV6: String?,
    userId: String?,
    resourceId: String?,
    clientType: String,
    location: DsmlLocation?,
    eventTypeId: String,
    values: List<DsmlValue>?,
    appId: String?,
): DsmlEvent = DsmlEvent(
    id = eventId,
    utcTimestamp = utcTimestamp,
    userTimezone = timeZone,
    userId = userId,
    visitorId = visitorId,
    profileId = profileId,
    userIpV4 = ipV4,
    userIpV6 = ipV6,
    sessionId = sessionId,
    itemId = resourceId,
    clientType = clientType,
    location = location,
    eventTypeId = eventTypeId,
    value = values,
    partnerId = appId,
)

/** The event with another id. */
fun DsmlEvent.copy(eventId: String?): DsmlEvent = copy(id = eventId)

/** The tracker's event, built with its visitor, profile, token and location. */
suspend fun AnalyticsTracker4.buildAnalyticsEvent(
    eventTypeId: String,
    values: Map<String, Any>,
    extras: Map<String, String?>,
): DsmlEvent = AnalyticsTracker4.Companion.buildAnalyticsEvent(this, eventTypeId, values, extras)

/** Asks the event API for the tracker's token and keeps it. */
suspend fun AnalyticsTracker4.loadAuthToken() = AnalyticsTracker4.Companion.loadAuthToken(this)
