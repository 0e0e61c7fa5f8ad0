/*
 * Holds one episode's metadata, decoded by kotlinx.serialization from the JSON keys named in each
 * @SerialName. Every field has a default, so a missing key yields an empty string, zero, false,
 * null or an empty list instead of a decoding error. The serializer uses the primary constructor.
 * A second constructor takes nullable values plus a bit mask and passes them into the primary one,
 * putting those same defaults in place of masked or null entries. The VideoContent properties at
 * the end are getters over the stored fields, so they hold no state of their own.
 */
package ru.vellanix.apps.tv1000play.model.models.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.valnovia.apps.viju.VideoContent

@Serializable
data class Episode(
    @SerialName("id")                         override val id                       : String  = "",
    @JvmField
    @SerialName("slug")                       val slug                              : String  = "",
    @JvmField
    @SerialName("default_moment_playlist_id") val defaultMomentPlaylistId           : String  = "",
    @SerialName("title")                      override val title                    : String  = "",
    @JvmField
    @SerialName("title_en")                   val titleEn                           : String  = "",
    @JvmField
    @SerialName("poster")                     val poster                            : String  = "",
    @JvmField
    @SerialName("background")                 val background                        : String  = "",
    @SerialName("description")                override val description              : String  = "",
    @SerialName("year")                       override val year                     : Int     = 0,
    @JvmField
    @SerialName("tagline")                    val tagline                           : String  = "",
    @JvmField
    @SerialName("synopsis")                   val synopsis                          : String  = "",
    @JvmField
    @SerialName("imdb_rating")                val imdbRating                        : Float   = 0F,
    @SerialName("imdb_rating_vote_count")     override val imdbRatingVoteCount      : Int     = 0,
    @JvmField
    @SerialName("kinopoisk_rating")           val kinopoiskRating                   : Float   = 0F,
    @SerialName("kinopoisk_rating_vote_count")override val kinopoiskRatingVoteCount : Int     = 0,
    @JvmField
    @SerialName("release_date")               val releaseDate                       : String  = "",
    @JvmField
    @SerialName("summary")                    val summary                           : String  = "",
    @SerialName("age_limit")                  override val ageLimit                 : Int     = 0,
    @JvmField
    @SerialName("duration")                   val duration                          : Long    = 0L,
    @SerialName("license_date_start")         override val licenseStartDate         : String? = null,
    @JvmField
    @SerialName("license_date_end")           val licenseEndDate                    : String? = null,
    @JvmField
    @SerialName("availability")               val availability                      : String? = null,
    @SerialName("countries")                  override val countries                : List<Country> = emptyList(),
    @SerialName("actors")                     override val actors                   : List<Actor> = emptyList(),
    @SerialName("directors")                  override val directors                : List<Director> = emptyList(),
    @SerialName("genres")                     override val genres                   : List<Genre> = emptyList(),
    @JvmField
    @SerialName("in_user_collection")         val inUserCollection                  : Boolean = false,
    @JvmField
    @SerialName("preview")                    val preview                           : String  = "",
    @JvmField
    @SerialName("number")                     val number                            : Int     = 0,
) : VideoContent {

    /**
     * The form the Java sample data builds an Episode by: a null stands for a parameter left at its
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
        preview: String?,
        number: Int,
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
        if (mask and (1 shl 27) != 0 || preview == null) "" else preview,
        number,
    )



    // Returns licenseStartDate as is, so it is null whenever license_date_start was absent.
    override val subtitle: String? get() = licenseStartDate

    // Reads the year field, so an episode decoded without "year" reports 0.
    override val seasonNumber: Int get() {
        return year
    }

    // Reads availability and keeps its null when that key is missing.
    override val originalTitle: String? get() {
        return availability
    }

    // Gives the synopsis text, "" by default.
    override val posterUrl: String get() {
        return synopsis
    }

    // Gives releaseDate, "" when release_date is absent.
    override val language: String get() {
        return releaseDate
    }

    // Reports ageLimit, 0 by default.
    override val episodeNumber: Int get() {
        return ageLimit
    }

    // Gives summary, "" by default.
    override val genreLabel: String get() {
        return summary
    }

    // Gives slug, which the mask constructor blanks when bit 1 is set.
    override val creator: String get() {
        return slug
    }

    // Gives background, "" by default.
    override val studio: String get() {
        return background
    }

    // Uses kinopoiskRating; userRating below returns imdbRating instead.
    override val rating: Float get() {
        return kinopoiskRating
    }

    // Gives defaultMomentPlaylistId, "" when the key is missing.
    override val ageRating: String get() {
        return defaultMomentPlaylistId
    }

    // Returns duration, the only Long field, 0L when absent.
    override val releaseTime: Long get() {
        return duration
    }

    // Gives tagline, "" by default.
    override val coverUrl: String get() {
        return tagline
    }

    // Gives titleEn, "" by default.
    override val imageUrl: String get() {
        return titleEn
    }

    // Mirrors inUserCollection, so it is false unless the JSON sets in_user_collection to true.
    override val isFree: Boolean get() {
        return inUserCollection
    }

    // Returns licenseEndDate, nullable like its source field.
    override val trailerUrl: String? get() {
        return licenseEndDate
    }

    // Uses imdbRating, 0F when imdb_rating is missing.
    override val userRating: Float get() {
        return imdbRating
    }

    // Gives poster, which the mask constructor blanks when bit 5 is set.
    override val category: String get() {
        return poster
    }
}
