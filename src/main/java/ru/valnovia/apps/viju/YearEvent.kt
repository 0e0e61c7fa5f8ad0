package ru.valnovia.apps.viju

/**
 * The years selected in the catalog filter of one content kind, joined with ", ".
 */
data class YearEvent(val contentType: ContentKind, val years: String)
