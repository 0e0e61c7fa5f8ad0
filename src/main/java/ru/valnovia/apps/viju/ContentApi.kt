/*
 * Declares the catalog reads the app's sources and repositories rely on: channels and their pages,
 * similar content, persons, countries, genres, watching items, movie and serial searches, single
 * contents and contents by ids. Every method except syncWatchingItems returns a SuspendingSource
 * of its result, so callers get the data by collecting it. syncWatchingItems is a suspend call
 * with no result. getMoviesPage is the only method with a body, and it passes its page straight to
 * getChannelsPage.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.ContentSortOrder
import ru.vellanix.apps.tv1000play.model.models.content.Country
import ru.vellanix.apps.tv1000play.model.models.content.Genre
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Serial
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

/**
 * The catalog as the app's sources and repositories read it (ContentRepositoryImpl implements it
 * over the network data source).
 */
interface ContentApi {

    fun getChannels(i: Int, integer: Int?, integer1: Int?): SuspendingSource<List<VideoContent>>

    fun getChannelsPage(i: Int): SuspendingSource<List<VideoContent>>

    /** The catalog's pages are the ones getChannelsPage serves. */
    fun getMoviesPage(page: Int): SuspendingSource<List<VideoContent>> = getChannelsPage(page)

    fun getSimilarContent(s: String, i: Int, i1: Int, i2: Int): SuspendingSource<List<VideoContent>>

    fun getPersons(s: String): SuspendingSource<List<Person>>

    suspend fun syncWatchingItems(s: String)

    fun getCountries(): SuspendingSource<List<Country>>

    fun getGenres(): SuspendingSource<List<Genre>>

    fun getWatchingItems(): SuspendingSource<List<WatchingItem>>

    fun getWatchingItemsPage(s: String, integer: Int?, integer1: Int?): SuspendingSource<List<WatchingItem>>

    fun getWatchingItem(s: String, l: Long): SuspendingSource<WatchingItem>

    /**
     * getMovies and getSerials take the same eight parameters in the same order: a string, a
     * ContentSortOrder, two string lists, two int lists and two nullable ints. They differ only in
     * the element type of the result.
     */
    fun getMovies(
        s: String,
        b: ContentSortOrder,
        list1: List<String>,
        list2: List<String>,
        list3: List<Int>,
        list4: List<Int>,
        integer: Int?,
        integer1: Int?
    ): SuspendingSource<List<Movie>>

    fun getSerials(
        s: String,
        b: ContentSortOrder,
        list1: List<String>,
        list2: List<String>,
        list3: List<Int>,
        list4: List<Int>,
        integer: Int?,
        integer1: Int?
    ): SuspendingSource<List<Serial>>

    fun getMovie(id: String): SuspendingSource<Movie>

    fun getSerial(id: String): SuspendingSource<Serial>

    /**
     * Has the same parameter shape as getWatchingItem (a String and a Long), but yields the item
     * for an episode of a series.
     */
    fun getWatchingSeriesItem(id: String, episodeId: Long): SuspendingSource<WatchingItem>

    /**
     * Reads several contents in one call, looked up by a list of ids.
     */
    fun getItemsByIds(ids: List<String>): SuspendingSource<List<VideoContent>>
}
