/*
 * A read-only view of one video item's metadata: artwork and trailer URLs, text, credits, genres,
 * countries, ratings, release data, counts and the favorite flag. FavoriteChangeHandler casts
 * analytics event content to this type and then turns it into a playback item.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Actor
import ru.vellanix.apps.tv1000play.model.models.content.Country
import ru.vellanix.apps.tv1000play.model.models.content.Director
import ru.vellanix.apps.tv1000play.model.models.content.Genre

interface VideoContent : Content {
    fun getBackgroundUrl(): String
    fun getDescription(): String
    fun getCountries(): List<Country>
    fun getYear(): Int
    fun getDuration(): Int
    fun getGenres(): List<Genre>
    /**
     * Both ratings are Floats, kept separately for each rating source.
     */
    fun getKinopoiskRating(): Float
    fun getEpisodeCount(): Int
    fun getImdbRating(): Float
    fun getCoverUrl(): String
    /**
     * Release data comes two ways, as a Long timestamp and as a String date.
     */
    fun getReleaseTimestamp(): Long
    fun getReleaseDate(): String
    fun getOriginalTitle(): String
    fun getSlug(): String
    fun getShareUrl(): String
    fun getDirectors(): List<Director>
    fun getActors(): List<Actor>
    fun getTrailerUrl(): String
    fun getAgeRating(): String
    fun getSeasonCount(): Int
    fun getPosterUrl(): String
    fun getLogoUrl(): String
    fun getType(): String
    fun isFavorite(): Boolean
    fun getPreviewUrl(): String
    fun getId(): String
    fun getTitle(): String
}
