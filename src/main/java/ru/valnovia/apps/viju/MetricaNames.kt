package ru.valnovia.apps.viju

/*
 * The names the metrica tracker (YandexAnalytics) uses for an event's trackers and for the feature
 * toggles it sends with each event.
 */

/**
 * The trackers the event is meant for.
 */
val BaseEvent.types: List<Marker>
    get() = trackers

/**
 * The metrica tracker's filter: it sends only the events meant for [ALLOWED] (or for every
 * tracker).
 */
object EventTypeFilter {

    /** The metrica tracker. */
    val ALLOWED: Marker = MetricaTracker

    private object MetricaTracker : Marker
}

/**
 * The event's parameters with the feature toggles that carry a value added as "Toggle_<name>"
 * (their string value); on a clash with a parameter the toggle wins.
 */
fun Map<String, Any?>.mergeFeatureToggles(featureToggles: Map<String, KeyProvider>): Map<String, Any?> =
    this + featureToggles
        .mapNotNull { (name, toggle) -> (toggle as? BaseValue)?.let { "Toggle_$name" to it.stringValue() } }
        .toMap()
