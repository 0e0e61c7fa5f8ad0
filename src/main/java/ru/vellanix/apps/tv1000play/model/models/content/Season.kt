package ru.vellanix.apps.tv1000play.model.models.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.valnovia.apps.viju.VideoContent

/**
 * Сезон сериала
 */
@Serializable
data class Season(
    @SerialName("id")
    override val id: String = "",

    @SerialName("slug")
    val slug: String = "",

    @SerialName("default_moment_playlist_id")
    val defaultMomentPlaylistId: String = "",

    @SerialName("title")
    override val title: String = "",

    @SerialName("title_en")
    val titleEn: String = "",

    @SerialName("poster")
    val poster: String = "",

    @SerialName("background")
    val background: String = "",

    @SerialName("description")
    override val description: String = "",

    @SerialName("year")
    override val year: Int = 0,

    @SerialName("tagline")
    val tagline: String = "",

    @SerialName("synopsis")
    val synopsis: String = "",

    @SerialName("imdb_rating")
    val imdbRating: Float = 0F,

    @SerialName("imdb_rating_vote_count")
    override val imdbRatingVoteCount: Int = 0,

    @SerialName("kinopoisk_rating")
    val kinopoiskRating: Float = 0F,

    @SerialName("kinopoisk_rating_vote_count")
    override val kinopoiskRatingVoteCount: Int = 0,

    @SerialName("release_date")
    val releaseDate: String = "",

    @SerialName("summary")
    val summary: String = "",

    @SerialName("age_limit")
    override val ageLimit: Int = 0,

    @SerialName("duration")
    val duration: Long = 0,

    @SerialName("license_date_start")
    override val licenseStartDate: String? = null,

    @SerialName("license_date_end")
    val licenseEndDate: String? = null,

    @SerialName("availability")
    val availability: String? = null,

    @SerialName("countries")
    override val countries: List<Country> = emptyList(),

    @SerialName("actors")
    override val actors: List<Actor> = emptyList(),

    @SerialName("directors")
    override val directors: List<Director> = emptyList(),

    @SerialName("genres")
    override val genres: List<Genre> = emptyList(),

    @SerialName("in_user_collection")
    val inUserCollection: Boolean = false,

    @SerialName("number")
    val number: Int = 0,

    @SerialName("episodes")
    val episodes: List<Episode> = emptyList()
) : VideoContent {

    // Like every override below, this getter stores nothing of its own and reads another
    // constructor property, here releaseDate, so a copy() changing that property changes this
    // value too.
    override val language: String
        get() = releaseDate

    override val studio: String
        get() = background

    override val creator: String
        get() = slug

    override val ageRating: String
        get() = defaultMomentPlaylistId

    // Taken from kinopoiskRating, while userRating below comes from imdbRating; both fall back to
    // 0F.
    override val rating: Float
        get() = kinopoiskRating

    override val userRating: Float
        get() = imdbRating

    override val genreLabel: String
        get() = summary

    override val posterUrl: String
        get() = synopsis

    override val coverUrl: String
        get() = tagline

    // Passes licenseEndDate through, so it is null whenever the payload omits license_date_end.
    override val trailerUrl: String?
        get() = licenseEndDate

    override val category: String
        get() = poster

    // Passes availability through, null when that key is absent.
    override val originalTitle: String?
        get() = availability

    // Mirrors duration and has the same Long type, so no conversion happens; 0 when absent.
    override val releaseTime: Long
        get() = this.duration

    // Follows inUserCollection, false unless the payload sets it.
    override val isFree: Boolean
        get() = inUserCollection

    override val imageUrl: String
        get() = titleEn
}
