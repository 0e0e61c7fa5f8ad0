package ru.valnovia.apps.viju

/**
 * The catalog's movie click event (AnalyticsEvent3's (title, id, 9) form: Go_to_Film_Page from
 * Catalog).
 */
typealias MovieEvent = AnalyticsEvent3
