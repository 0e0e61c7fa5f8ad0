package ru.valnovia.apps.viju

/*
 * The listener setters of my collection's content changer (the Analytics bus), in the names the
 * my collection presenter uses.
 */

/** [listener] runs for every change of my collection's contents (subscribeVideoChanger). */
fun Analytics.setOnSelect(listener: (Analytics.AnalyticsEvent) -> Unit) = subscribeVideoChanger(listener)

/** [listener] runs when the contents' migration ends (subscribeEndMigrationContentEvent). */
fun Analytics.setOnReload(listener: () -> Unit) = subscribeEndMigrationContentEvent(listener)
