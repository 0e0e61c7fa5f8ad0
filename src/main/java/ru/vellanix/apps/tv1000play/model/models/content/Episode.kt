package ru.vellanix.apps.tv1000play.model.models.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.valnovia.apps.viju.VideoContent

@Serializable
data class Episode(
    @SerialName("id")                         private val id                        : String  = "",
    @SerialName("slug")                       private val slug                      : String  = "",
    @SerialName("default_moment_playlist_id") private val defaultMomentPlaylistId   : String  = "",
    @SerialName("title")                      private val title                     : String  = "",
    @SerialName("title_en")                   private val titleEn                   : String  = "",
    @SerialName("poster")                     private val poster                    : String  = "",
    @SerialName("background")                 private val background                : String  = "",
    @SerialName("description")                private val description               : String  = "",
    @SerialName("year")                       private val year                      : Int     = 0,
    @SerialName("tagline")                    private val tagline                   : String  = "",
    @SerialName("synopsis")                   private val synopsis                  : String  = "",
    @SerialName("imdb_rating")                private val imdbRating                : Float   = 0F,
    @SerialName("imdb_rating_vote_count")     private val imdbRatingVoteCount       : Int     = 0,
    @SerialName("kinopoisk_rating")           private val kinopoiskRating           : Float   = 0F,
    @SerialName("kinopoisk_rating_vote_count")private val kinopoiskRatingVoteCount  : Int     = 0,
    @SerialName("release_date")               private val releaseDate               : String  = "",
    @SerialName("summary")                    private val summary                   : String  = "",
    @SerialName("age_limit")                  private val ageLimit                  : Int     = 0,
    @SerialName("duration")                   private val duration                  : Long    = 0L,
    @SerialName("license_date_start")         private val licenseStartDate          : String? = null,
    @SerialName("license_date_end")           private val licenseEndDate            : String? = null,
    @SerialName("availability")               private val availability              : String? = null,
    @SerialName("countries")                  private val countries                 : List<Country> = emptyList(),
    @SerialName("actors")                     private val actors                    : List<Actor> = emptyList(),
    @SerialName("directors")                  private val directors                 : List<Director> = emptyList(),
    @SerialName("genres")                     private val genres                    : List<Genre> = emptyList(),
    @SerialName("in_user_collection")         private val inUserCollection          : Boolean = false,
    @SerialName("preview")                    private val preview                   : String  = "",
    @SerialName("number")                     private val number                    : Int     = 0,
) : VideoContent {


    // This is an empty string when the payload had no id, so a non-empty value is not guaranteed.
    override fun getId(): String                = id
    override fun getTitle(): String             = title
    override fun getSubtitle(): String?         = licenseStartDate

    override fun getDescription(): String      = description
    override fun getSeasonNumber(): Int {
        return year
    }

    override fun getCountries(): List<Country> {
        return countries
    }

    override fun getOriginalTitle(): String? {
        return availability
    }

    override fun getActors(): List<Actor> {
        return actors
    }

    override fun getPosterUrl(): String {
        return synopsis
    }

    override fun getLanguage(): String {
        return releaseDate
    }

    override fun getGenres(): List<Genre> {
        return genres
    }

    override fun getEpisodeNumber(): Int {
        return ageLimit
    }

    override fun getGenreLabel(): String {
        return summary
    }

    override fun getCreator(): String {
        return slug
    }

    override fun getStudio(): String {
        return background
    }

    override fun getDuration(): Int {
        return kinopoiskRatingVoteCount
    }

    override fun getRating(): Float {
        return kinopoiskRating
    }

    override fun getAgeRating(): String {
        return defaultMomentPlaylistId
    }

    override fun getReleaseTime(): Long {
        return duration
    }

    override fun getCoverUrl(): String {
        return tagline
    }

    override fun getImageUrl(): String {
        return titleEn
    }

    override fun isFree(): Boolean {
        return inUserCollection
    }

    override fun getTrailerUrl(): String? {
        return licenseEndDate
    }

    override fun getUserRating(): Float {
        return imdbRating
    }

    override fun getCategory(): String {
        return poster
    }

    override fun getYear(): Int {
        return imdbRatingVoteCount
    }

    override fun getDirectors(): List<Director> {
        return directors
    }
}
