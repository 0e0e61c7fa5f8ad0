package ru.valnovia.apps.viju

/**
 * Categories to browse by: genre, year or country.
 */
enum class BrowseCategory {
    GENRE,
    YEAR,
    COUNTRY;

    companion object {
        /** The category browsed by default: the genre. */
        val INSTANCE: BrowseCategory get() = GENRE
    }
}
