package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Actor
import ru.vellanix.apps.tv1000play.model.models.content.Country
import ru.vellanix.apps.tv1000play.model.models.content.Director
import ru.vellanix.apps.tv1000play.model.models.content.Genre

/** A title of the catalog as the backend describes it (Movie). */
interface Content {
    val defaultMomentPlaylistId: String
    val id: String
    val slug: String
    val title: String
    val titleEn: String
    val poster: String
    val background: String
    val description: String
    val year: Int
    val tagline: String
    val synopsis: String
    val imdbRating: Float
    val imdbRatingVoteCount: Int
    val kinopoiskRating: Float
    val kinopoiskRatingVoteCount: Int
    val releaseDate: String
    val summary: String
    val ageLimit: Int
    val duration: Long
    val licenseStartDate: String?
    val licenseEndDate: String?
    val availability: String?
    val countries: List<Country>
    val actors: List<Actor>
    val directors: List<Director>
    val genres: List<Genre>
    val inUserCollection: Boolean
}
