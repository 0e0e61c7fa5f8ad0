package ru.valnovia.apps.viju

/**
 * Categories to browse by: genre, year or country.
 */
internal enum class BrowseCategory {
    GENRE,
    YEAR,
    COUNTRY
}
