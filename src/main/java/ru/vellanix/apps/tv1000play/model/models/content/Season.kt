/*
 * Holds one season as decoded by kotlinx.serialization: each property is bound to a snake_case
 * JSON key and has a default (empty string, zero, false, empty list or null) that is used when
 * that key is missing. The secondary constructor builds the same object from nullable arguments
 * plus a bit mask. For each String or List parameter, a set bit at that parameter's position, or a
 * null argument, gives the default, so mask = 8 with title "Pilot" still yields an empty title.
 * Numbers, the Boolean and the three nullable Strings skip the mask test. The getters at the end
 * expose these properties under VideoContent's names.
 */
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
    @JvmField
    val slug: String = "",

    @SerialName("default_moment_playlist_id")
    @JvmField
    val defaultMomentPlaylistId: String = "",

    @SerialName("title")
    override val title: String = "",

    @SerialName("title_en")
    @JvmField
    val titleEn: String = "",

    @SerialName("poster")
    @JvmField
    val poster: String = "",

    @SerialName("background")
    @JvmField
    val background: String = "",

    @SerialName("description")
    override val description: String = "",

    @SerialName("year")
    override val year: Int = 0,

    @SerialName("tagline")
    @JvmField
    val tagline: String = "",

    @SerialName("synopsis")
    @JvmField
    val synopsis: String = "",

    @SerialName("imdb_rating")
    @JvmField
    val imdbRating: Float = 0F,

    @SerialName("imdb_rating_vote_count")
    override val imdbRatingVoteCount: Int = 0,

    @SerialName("kinopoisk_rating")
    @JvmField
    val kinopoiskRating: Float = 0F,

    @SerialName("kinopoisk_rating_vote_count")
    override val kinopoiskRatingVoteCount: Int = 0,

    @SerialName("release_date")
    @JvmField
    val releaseDate: String = "",

    @SerialName("summary")
    @JvmField
    val summary: String = "",

    @SerialName("age_limit")
    override val ageLimit: Int = 0,

    @SerialName("duration")
    @JvmField
    val duration: Long = 0,

    @SerialName("license_date_start")
    override val licenseStartDate: String? = null,

    @SerialName("license_date_end")
    @JvmField
    val licenseEndDate: String? = null,

    @SerialName("availability")
    @JvmField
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
    @JvmField
    val inUserCollection: Boolean = false,

    @SerialName("number")
    @JvmField
    val number: Int = 0,

    @SerialName("episodes")
    @JvmField
    val episodes: List<Episode> = emptyList()
) : VideoContent {

    /**
     * The form the Java sample data builds a Season by: a null stands for a parameter left at its
     * default, and [mask] marks those parameters (bit i for parameter i), so a null meets a set bit.
     */
    constructor(
        id: String?,
        slug: String?,
        defaultMomentPlaylistId: String?,
        title: String?,
        titleEn: String?,
        poster: String?,
        background: String?,
        description: String?,
        year: Int,
        tagline: String?,
        synopsis: String?,
        imdbRating: Float,
        imdbRatingVoteCount: Int,
        kinopoiskRating: Float,
        kinopoiskRatingVoteCount: Int,
        releaseDate: String?,
        summary: String?,
        ageLimit: Int,
        duration: Long,
        licenseStartDate: String?,
        licenseEndDate: String?,
        availability: String?,
        countries: List<Country>?,
        actors: List<Actor>?,
        directors: List<Director>?,
        genres: List<Genre>?,
        inUserCollection: Boolean,
        number: Int,
        episodes: List<Episode>?,
        mask: Int,
    ) : this(
        if (mask and (1 shl 0) != 0 || id == null) "" else id,
        if (mask and (1 shl 1) != 0 || slug == null) "" else slug,
        if (mask and (1 shl 2) != 0 || defaultMomentPlaylistId == null) "" else defaultMomentPlaylistId,
        if (mask and (1 shl 3) != 0 || title == null) "" else title,
        if (mask and (1 shl 4) != 0 || titleEn == null) "" else titleEn,
        if (mask and (1 shl 5) != 0 || poster == null) "" else poster,
        if (mask and (1 shl 6) != 0 || background == null) "" else background,
        if (mask and (1 shl 7) != 0 || description == null) "" else description,
        year,
        if (mask and (1 shl 9) != 0 || tagline == null) "" else tagline,
        if (mask and (1 shl 10) != 0 || synopsis == null) "" else synopsis,
        imdbRating,
        imdbRatingVoteCount,
        kinopoiskRating,
        kinopoiskRatingVoteCount,
        if (mask and (1 shl 15) != 0 || releaseDate == null) "" else releaseDate,
        if (mask and (1 shl 16) != 0 || summary == null) "" else summary,
        ageLimit,
        duration,
        licenseStartDate,
        licenseEndDate,
        availability,
        if (mask and (1 shl 22) != 0 || countries == null) emptyList() else countries,
        if (mask and (1 shl 23) != 0 || actors == null) emptyList() else actors,
        if (mask and (1 shl 24) != 0 || directors == null) emptyList() else directors,
        if (mask and (1 shl 25) != 0 || genres == null) emptyList() else genres,
        inUserCollection,
        number,
        if (mask and (1 shl 28) != 0 || episodes == null) emptyList() else episodes,
    )


    // The VideoContent members from here down have no backing fields: each getter reads one
    // constructor property on every call, so its value follows that property's default, such as an
    // empty string here when release_date is absent.
    override val language: String
        get() = releaseDate

    override val studio: String
        get() = background

    override val creator: String
        get() = slug

    override val ageRating: String
        get() = defaultMomentPlaylistId

    // Both ratings are Floats that stay 0F when kinopoisk_rating or imdb_rating is missing, so
    // from this value alone a zero cannot be told apart from an absent rating.
    override val rating: Float
        get() = kinopoiskRating

    override val userRating: Float
        get() = imdbRating

    override val genreLabel: String
        get() = summary

    // This falls back to an empty string when the synopsis key is missing. Through the secondary
    // constructor it also falls back when the synopsis argument is null or bit 10 of the mask is
    // set.
    override val posterUrl: String
        get() = synopsis

    // The same fallback applies here through tagline, which the secondary constructor resets on a
    // null argument or on bit 9.
    override val coverUrl: String
        get() = tagline

    // This stays nullable because licenseEndDate defaults to null, not to an empty string. Callers
    // must handle null whenever license_date_end was absent, and the secondary constructor passes
    // this argument through as given.
    override val trailerUrl: String?
        get() = licenseEndDate

    override val category: String
        get() = poster

    // This is null when availability is absent, matching its nullable source, and no mask bit is
    // tested for it.
    override val originalTitle: String?
        get() = availability

    // This is a Long read from duration and is 0 when that key is missing. The secondary
    // constructor never replaces duration, even when bit 18 of the mask is set.
    override val releaseTime: Long
        get() = this.duration

    // This is false unless in_user_collection was true in the JSON, since that Boolean defaults to
    // false and is not masked.
    override val isFree: Boolean
        get() = inUserCollection

    // This is an empty string when title_en is missing. Through the secondary constructor it is
    // also empty when titleEn is null or bit 4 of the mask (value 16) is set.
    override val imageUrl: String
        get() = titleEn
}
