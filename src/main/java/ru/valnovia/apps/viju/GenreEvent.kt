package ru.valnovia.apps.viju

/**
 * The genres selected in the catalog filter of one content kind, as their titles joined with ", ".
 */
data class GenreEvent(val contentType: ContentKind, val genres: String)
