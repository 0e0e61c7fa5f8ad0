package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Actor
import ru.vellanix.apps.tv1000play.model.models.content.Country
import ru.vellanix.apps.tv1000play.model.models.content.Director
import ru.vellanix.apps.tv1000play.model.models.content.Genre

/**
 * A title of the catalog (movie, serial, season or episode) under the names its implementers
 * override. Several members read another backend field of the implementer: subtitle is
 * license_date_start, seasonNumber the year, episodeNumber the age limit, category the poster,
 * isFree in_user_collection, imageUrl title_en, originalTitle availability, ageRating
 * default_moment_playlist_id, coverUrl the tagline, posterUrl the synopsis, trailerUrl
 * license_date_end, language release_date, rating kinopoisk_rating, genreLabel the summary,
 * studio the background, releaseTime the duration, creator the slug and userRating imdb_rating.
 */
interface Content {
    /**
     * Favorite events are matched to the shown item through this id.
     */
    val id: String
    val title: String
    val description: String
    val year: Int
    val imdbRatingVoteCount: Int
    val kinopoiskRatingVoteCount: Int
    val ageLimit: Int
    val licenseStartDate: String?
    val countries: List<Country>
    val actors: List<Actor>
    val directors: List<Director>
    val genres: List<Genre>

    val subtitle: String?
        get() = licenseStartDate
    val seasonNumber: Int
        get() = year
    val episodeNumber: Int
        get() = ageLimit
    val category: String?
    val isFree: Boolean
    val imageUrl: String?
    val originalTitle: String?
    val ageRating: String?
    val coverUrl: String?
    val posterUrl: String?
    val trailerUrl: String?
    val language: String?
    val rating: Float
    val genreLabel: String?
    val studio: String?
    val releaseTime: Long
    val creator: String?
    val userRating: Float
}

/**
 * Any title the screens show (Movie, Serial, Season, Episode); its members are those of [Content].
 * (The first commit's VideoContent.kt declares them as getter functions, which clash with these
 * properties; that file stays out of the build.)
 */
interface VideoContent : Content
