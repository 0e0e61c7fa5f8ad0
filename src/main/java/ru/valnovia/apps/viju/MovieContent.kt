/*
 * Lets a backend movie act as Content through default getters. An implementer supplies only the
 * backend fields, and each Content member below reads one of them.
 */
package ru.valnovia.apps.viju

/**
 * Content under the backend's own field names (Movie). The members of [Content] that stand for
 * another field read that field here.
 */
interface MovieContent : VideoContent {
    val defaultMomentPlaylistId: String
    val slug: String
    val titleEn: String
    val poster: String
    val background: String
    val tagline: String
    val synopsis: String
    val imdbRating: Float
    val kinopoiskRating: Float
    val releaseDate: String
    val summary: String
    val duration: Long
    val licenseEndDate: String?
    val availability: String?
    val inUserCollection: Boolean

    /**
     * Each override reads one backend field, and the pairing does not follow the names: category
     * yields poster and isFree yields inUserCollection. Check this list before changing a field.
     */
    override val category: String?
        get() = poster
    override val isFree: Boolean
        get() = inUserCollection
    override val imageUrl: String?
        get() = titleEn
    override val originalTitle: String?
        get() = availability
    override val ageRating: String?
        get() = defaultMomentPlaylistId
    override val coverUrl: String?
        get() = tagline
    override val posterUrl: String?
        get() = synopsis
    override val trailerUrl: String?
        get() = licenseEndDate
    override val language: String?
        get() = releaseDate
    /**
     * rating reads the kinopoisk figure, while userRating reads the imdb one.
     */
    override val rating: Float
        get() = kinopoiskRating
    override val genreLabel: String?
        get() = summary
    override val studio: String?
        get() = background
    override val releaseTime: Long
        get() = duration
    override val creator: String?
        get() = slug
    override val userRating: Float
        get() = imdbRating
}
