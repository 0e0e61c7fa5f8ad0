package ru.valnovia.apps.viju

/**
 * The changes of "my collection" as the kinoms tape listens to them: the app's collection changer
 * (the tape's view model factory hands myCollectionContentChanger in at this place). The tape's
 * view model (addListener) and its fragment (observe) both hear each added or removed item.
 */
typealias TapeEventsNotifier = Analytics

/** Subscribes [listener] to the collection changes. */
fun Analytics.addListener(listener: (Analytics.AnalyticsEvent) -> Unit) = subscribeVideoChanger(listener)

/** Subscribes [observer] to the collection changes. */
fun Analytics.observe(observer: (Analytics.AnalyticsEvent) -> Unit) = subscribeVideoChanger(observer)
