package ru.valnovia.apps.viju

/**
 * The countries selected in the catalog filter of one content kind, as their titles joined with
 * ", ".
 */
data class CatalogEvent(val contentType: ContentKind, val countries: String)
