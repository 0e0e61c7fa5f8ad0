package ru.valnovia.apps.viju

/*
 * The trackers an event is meant for (BaseEvent.trackers): each tracker is a Marker. The own
 * event API's tracker is SharedInstance.
 */

/**
 * Stands for every tracker: an event meant for it reaches each of them.
 */
object AnyOption : Marker

/**
 * The Facebook tracker (AnalyticsTracker3).
 */
object FacebookDestination : Marker

/**
 * The one tracker an event is meant for; null when it is meant for several or none.
 */
val BaseEvent.destination: Marker?
    get() = trackers.singleOrNull()
