package ru.valnovia.apps.viju

/**
 * Declaration order fixes ordinal and compareTo, so reordering changes both.
 */
enum class ContentType { MOVIE, SERIAL, SEASON, EPISODE;

    /** The film and series types under the names other screens use for them. */
    companion object {
        @JvmField val Film = MOVIE
        @JvmField val Movie = MOVIE
        @JvmField val Series = SERIAL
        @JvmField val TvSeries = SERIAL
    }
}
