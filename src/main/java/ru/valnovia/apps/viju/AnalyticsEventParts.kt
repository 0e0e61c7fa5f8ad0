package ru.valnovia.apps.viju

/*
 * The pieces the analytics event classes (AnalyticsEvent, AnalyticsEvent3..5) build their events
 * from, under the names those classes call them by, and the names under which the own event API's
 * tracker (AnalyticsTracker) reads an event.
 */

/**
 * The trackers an analytics value is meant for: each tracker is a Marker (the own event API's
 * tracker is SharedInstance), as ContentMapper.defaultTagList() hands them out.
 */
typealias AnalyticProvider = Marker

/**
 * Collects the tags of an event: the values that only some trackers receive, each with the
 * trackers it is meant for. `(17, null)` is the form the events build it with (17 names the
 * ordered map, as in ValueHolder, whose map form the events used before); the map keeps the
 * order the tags are put in.
 */
class TagMapBuilder(kind: Int, qualifier: Qualifier1?) {
    val map: MutableMap<String, Any?> = LinkedHashMap()
}

/**
 * The tag collector under the name AnalyticsEvent5 uses.
 */
typealias ParamsBuilder = TagMapBuilder

val TagMapBuilder.params: MutableMap<String, Any?>
    get() = map

/**
 * The collected tags, under the name the events read the holder's contents by.
 */
val TagMapBuilder.value: MutableMap<String, Any?>
    get() = map

/**
 * Puts the item id tag, meant for the trackers of [list]. Without an item id nothing is put.
 */
fun putItemId(builder: TagMapBuilder, itemId: String?, list: List<Marker>): TagMapBuilder {
    if (itemId != null) builder.map["item_id"] = AnalyticValue(itemId, list)
    return builder
}

/**
 * putItemId under the name AnalyticsEvent3 calls it by.
 */
object DefaultsProvider {
    fun putItemId(builder: TagMapBuilder, itemId: String, list: List<Marker>): TagMapBuilder =
        ru.valnovia.apps.viju.putItemId(builder, itemId, list)
}

/**
 * The name of a login type in the events' login_type parameter.
 */
object LoginTypeConverter {
    fun convert(type: LoginType): String = when (type) {
        LoginType.Email -> "email"
        LoginType.Phone -> "phone"
    }

    fun toAnalyticsName(type: LoginType): String = convert(type)

    fun analyticsName(type: LoginType): String = convert(type)
}

/**
 * The contact a login type asks for, as the account events name it.
 */
fun AppUtils.getContactTypeName(type: LoginType): String = when (type) {
    LoginType.Email -> "email"
    LoginType.Phone -> "phone_number"
}

/**
 * The content type as the backend names it (movie, serial, season, episode).
 */
object ContentTypeUtils {
    fun toApiName(contentType: ContentType): String = contentType.name.lowercase()
}

/**
 * Parameters whose values may be missing (a filter without a value); a missing value is sent as
 * null.
 */
fun MapFactory.createMap(vararg pairs: Pair2<String, String?>): Map<String, String?> = mapOf(*pairs)

fun MapFactory.create(vararg pairs: Pair2<String, String?>): Map<String, String?> = mapOf(*pairs)

/**
 * Parameters with a single entry.
 */
fun ErrorReporter.single(pair: Pair2<String, String>): Map<String, String> = mapOf(pair)

/**
 * Sends [event] to the tracker: `analytics += event`.
 */
operator fun Analytics2.plusAssign(event: BaseEvent) = trackEvent(event)

/**
 * The trackers a value is meant for.
 */
val AnalyticValue.trackers: List<Marker>
    get() = supportAnalytic

/*
 * An event as the own event API's tracker reads it: the event type is the event's name, its
 * properties are its parameters (without the missing ones), the screen it comes from is sent as
 * event_type, and its tags are the custom values.
 */
val BaseEvent.eventTypeId: String
    get() = name

val BaseEvent.properties: Map<String, Any>
    get() = params.filterValues { it != null }.mapValues { it.value!! }

val BaseEvent.eventType: String
    get() = type

val BaseEvent.customValues: Map<String, AnalyticValue>
    get() = tags.orEmpty().mapNotNull { (key, value) -> (value as? AnalyticValue)?.let { key to it } }.toMap()

/**
 * Events that no constructor of the event classes builds.
 */
object AnalyticsEvents {
    /**
     * The payment problems sheet was shown.
     */
    val PAYMENT_PROBLEMS = BaseEvent("Show_payment_problems", "Payment")

    interface Factory
}
