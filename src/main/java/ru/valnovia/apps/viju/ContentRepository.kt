/*
 * Declares the content queries the app's screens use: paged and filtered listings, single serials
 * and movies, genres and countries, watching history and progress, and content blocks by slug.
 * Every method returns a Flow except reportSession, the only suspend call, which returns nothing.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.content.ContentSortOrder
import ru.vellanix.apps.tv1000play.model.models.content.Country
import ru.vellanix.apps.tv1000play.model.models.content.Genre
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Serial
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

interface ContentRepository {
    fun getItemsPage(query: String, page: Int): Flow<List<VideoContent>>
    fun getPagedItems(query: String, limit: Int, offset: Int, page: Int): Flow<List<VideoContent>>
    /**
     * Only sort and the year bounds are nullable here; the four filter lists are not, so callers
     * pass empty lists rather than null.
     */
    fun getFilteredSerials(query: String, sort: ContentSortOrder?, genres: List<String>, countries: List<String>, decades: List<Int>, ageLimits: List<Int>, yearFrom: Int?, yearTo: Int?): Flow<List<Serial>>
    fun getFilteredMovies(query: String, sort: ContentSortOrder?, genres: List<String>, countries: List<String>, decades: List<Int>, ageLimits: List<Int>, yearFrom: Int?, yearTo: Int?): Flow<List<Movie>>
    fun getSerial(query: String): Flow<Serial>
    fun getMovie(query: String): Flow<Movie>
    fun getGenres(): Flow<List<Genre>>
    fun getCountries(): Flow<List<Country>>
    fun getItemsByIds(ids: List<String?>): Flow<List<VideoContent>>
    fun getWatchingItems(): Flow<List<WatchingItem>>
    fun getWatchingItem(id: String, videoId: Long): Flow<WatchingItem>
    fun getWatchingProgress(id: String, videoId: Long): Flow<WatchingItem>
    suspend fun reportSession(id: String)
    fun getBlocks(slug: String): Flow<List<ContentBlock>>
    /**
     * Unlike getPagedItems, limit and offset are nullable in this query and in getContentPage.
     */
    fun getWatchingPage(query: String, limit: Int?, offset: Int?): Flow<List<WatchingItem>>
    fun getContentPage(page: Int, limit: Int?, offset: Int?): Flow<List<VideoContent>>
}
