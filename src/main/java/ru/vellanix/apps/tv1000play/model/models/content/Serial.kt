/*
 * Holds one serial as decoded by kotlinx.serialization. SerialName maps the snake_case JSON keys
 * to camelCase properties, and every property has a default, so an absent key decodes to an empty
 * string, zero, false, null or an empty list. Most fields are private. Callers reach them through
 * the VideoContent overrides at the end, each of which returns one stored field under another
 * name, and through seasonList. A secondary constructor builds the same object from nullable
 * arguments and a bit mask.
 */
package ru.vellanix.apps.tv1000play.model.models.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.valnovia.apps.viju.VideoContent

/**
 * In the masked constructor only the String and List parameters check the mask, and a set bit or a
 * null yields "" or emptyList(). Numbers, the Boolean and the three nullable strings pass straight
 * through, so bits 8, 11 to 14, 17 to 21 and 27 have no effect. For example, mask 9 sets bits 0
 * and 3, so id and title become "" whatever was passed.
 */
@Serializable
data class Serial(

    override val id: String = "",

    private val slug: String = "",

    @SerialName("default_moment_playlist_id")
    private val defaultMomentPlaylistId: String = "",

    override val title: String = "",

    @SerialName("title_en")
    private val titleEn: String = "",

    private val poster: String = "",

    private val background: String = "",

    override val description: String = "",

    override val year: Int = 0,

    private val tagline: String = "",

    private val synopsis: String = "",

    @SerialName("imdb_rating")
    private val imdbRating: Float = 0f,

    @SerialName("imdb_rating_vote_count")
    override val imdbRatingVoteCount: Int = 0,

    @SerialName("kinopoisk_rating")
    private val kinopoiskRating: Float = 0f,

    @SerialName("kinopoisk_rating_vote_count")
    override val kinopoiskRatingVoteCount: Int = 0,

    @SerialName("release_date")
    private val releaseDate: String = "",

    private val summary: String = "",

    @SerialName("age_limit")
    override val ageLimit: Int = 0,

    private val duration: Long = 0,

    @SerialName("license_date_start")
    override val licenseStartDate: String? = null,

    @SerialName("license_date_end")
    private val licenseEndDate: String? = null,

    private val availability: String? = null,

    override val countries: List<Country> = emptyList(),

    override val actors: List<Actor> = emptyList(),

    override val directors: List<Director> = emptyList(),

    override val genres: List<Genre> = emptyList(),

    private val seasons: List<Season> = emptyList(),

    @SerialName("in_user_collection")
    private val inUserCollection: Boolean = false

) : VideoContent {

    /**
     * The form the Java sample data builds a Serial by: a null stands for a parameter left at its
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
        seasons: List<Season>?,
        inUserCollection: Boolean,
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
        if (mask and (1 shl 26) != 0 || seasons == null) emptyList() else seasons,
        inUserCollection,
    )

    /** The serial's seasons, for the card's UI serial. */
    val seasonList: List<Season> get() = seasons

    // Null when license_date_start is absent or null in the JSON.
    override val subtitle: String?
        get() = licenseStartDate
    // Returns year, which is 0 when that key is absent.
    override val seasonNumber: Int
        get() = year
    // Returns ageLimit, which defaults to 0.
    override val episodeNumber: Int
        get() = ageLimit
    // The poster field is non-null, so this is never null, only "" when the key is missing.
    override val category: String?
        get() = poster
    // True only when in_user_collection decodes as true, otherwise false.
    override val isFree: Boolean
        get() = inUserCollection
    // Comes from title_en and is "" rather than null when that key is absent.
    override val imageUrl: String?
        get() = titleEn
    // The availability field itself is nullable, so this can be null.
    override val originalTitle: String?
        get() = availability
    // Comes from default_moment_playlist_id and is "" when that key is absent.
    override val ageRating: String?
        get() = defaultMomentPlaylistId
    // Returns tagline, which is never null.
    override val coverUrl: String?
        get() = tagline
    // Returns synopsis, which is never null.
    override val posterUrl: String?
        get() = synopsis
    // Comes from license_date_end and may be null.
    override val trailerUrl: String?
        get() = licenseEndDate
    // Returns the raw release_date string, which is not parsed as a date here.
    override val language: String?
        get() = releaseDate
    // Comes from kinopoisk_rating, and a missing key gives 0f, the same as a real zero.
    override val rating: Float
        get() = kinopoiskRating
    // Returns summary, which is "" when absent.
    override val genreLabel: String?
        get() = summary
    // Returns background, which is "" when absent.
    override val studio: String?
        get() = background
    // Returns duration as a Long, which is 0 when absent.
    override val releaseTime: Long
        get() = duration
    // Returns slug, which is "" when absent.
    override val creator: String?
        get() = slug
    // Comes from imdb_rating and defaults to 0f.
    override val userRating: Float
        get() = imdbRating

}
