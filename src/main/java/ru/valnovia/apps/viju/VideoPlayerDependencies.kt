package ru.valnovia.apps.viju

/*
 * Constructor types of VideoPlayerViewModel that nothing in the view model reads, and that no
 * caller names. They carry no members until a caller needs one.
 */

/** The view model's analytics service (the events themselves go through [Analytics]). */
class AnalyticsService

/** The view model's settings store. */
class SettingsStore

/** The application's configuration, as the view model receives it. */
class AppConfig

/** The view model's IO dispatcher (the flows run on [DispatcherProvider.io]). */
class IoDispatcher

/** A track of the player menu. */
typealias TrackItem = PlayerMenuItem
