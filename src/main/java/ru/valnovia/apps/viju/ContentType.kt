package ru.valnovia.apps.viju

/**
 * Declaration order fixes ordinal and compareTo, so reordering changes both.
 */
enum class ContentType { MOVIE, SERIAL, SEASON, EPISODE }
