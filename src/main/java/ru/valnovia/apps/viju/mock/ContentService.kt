/*
 * Declares the suspending content calls: catalog lookups (genres, countries, movies, serials,
 * single items), paged video lists, and reads and writes of watch progress. Every method suspends,
 * so callers must be inside a coroutine. Both listing calls take the same filter shape, where
 * every filter and paging argument may be null but rich must always be given. Results come back as
 * model objects, VideoList pages or, for syncing, an ApiResponse.
 */
package ru.valnovia.apps.viju.mock

import ru.valnovia.apps.viju.ApiResponse
import ru.vellanix.apps.tv1000play.model.content.model.request.WatchingItemRequest
import ru.vellanix.apps.tv1000play.model.models.content.Country
import ru.vellanix.apps.tv1000play.model.models.content.Genre
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Serial
import ru.vellanix.apps.tv1000play.model.models.content.VideoList
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

/**
 * The content API as the in-memory FakeContentRepository serves it.
 */
interface ContentService {

    suspend fun getGenres(): List<Genre>

    suspend fun getContinueWatching(): List<WatchingItem>

    suspend fun getItemsByIds(ids: List<String>): VideoList

    /**
     * Takes the same nine parameters as getSerials, so one set of filter values can drive both
     * listings; only rich has no null option.
     */
    suspend fun getMovies(
        search: String?,
        sort: String?,
        genre: List<String>?,
        country: List<String>?,
        year: List<Int>?,
        id: List<Int>?,
        page: Int?,
        size: Int?,
        rich: Boolean
    ): List<Movie>

    suspend fun getSerials(
        search: String?,
        sort: String?,
        genre: List<String>?,
        country: List<String>?,
        year: List<Int>?,
        id: List<Int>?,
        page: Int?,
        size: Int?,
        rich: Boolean
    ): List<Serial>

    /**
     * Unlike getChannelsPage, page and size here may both be null.
     */
    suspend fun getWatchingItems(id: String, page: Int?, size: Int?): List<WatchingItem>

    suspend fun getMovie(id: String): Movie

    /**
     * Paged by count and offset, not by page number as getMovieVideos is.
     */
    suspend fun getSerialVideos(id: String, videoId: Int?, count: Int?, offset: Int?): VideoList

    suspend fun getChannelsPage(page: Int, size: Int?, offset: Int?): VideoList

    suspend fun getMovieVideos(id: String, page: Int?): VideoList

    /**
     * Answers with the stored WatchingItem, so a caller can use the saved state and not only its
     * request.
     */
    suspend fun saveWatchingItem(itemId: String, item: WatchingItemRequest): WatchingItem

    suspend fun getCountries(): List<Country>

    suspend fun getSerial(id: String): Serial

    suspend fun getWatchingItem(item: WatchingItemRequest): WatchingItem

    /**
     * Takes ids as one String rather than a list and returns no model, only the ApiResponse
     * wrapper.
     */
    suspend fun syncWatchingItems(ids: String): ApiResponse<Unit>
}
