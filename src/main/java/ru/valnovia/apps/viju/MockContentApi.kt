/*
 * Answers every content call of a mock build without a network, each as a cold flow. Calls backed
 * by the catalog mock ask it only when their flow is collected. List calls without data emit one
 * empty list, and the single watching-item calls emit nothing at all.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import ru.vellanix.apps.tv1000play.model.models.content.ContentSortOrder
import ru.vellanix.apps.tv1000play.model.models.content.Country
import ru.vellanix.apps.tv1000play.model.models.content.Genre
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Serial
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

/**
 * The catalog of a mock build: genres, countries, titles and watched items come from
 * FakeContentRepository, the catalog mock that builds them in code; the rest is empty. No request
 * is made.
 */
class MockContentApi : ContentApi {
    /**
     * One repository per instance, used by every flow below.
     */
    private val mock = FakeContentRepository()

    /**
     * flowOf gives exactly one empty list and then completes; the arguments are not read.
     */
    override fun getChannels(i: Int, integer: Int?, integer1: Int?): SuspendingSource<List<VideoContent>> = flowOf(emptyList())

    override fun getChannelsPage(i: Int): SuspendingSource<List<VideoContent>> = flowOf(emptyList())

    override fun getSimilarContent(s: String, i: Int, i1: Int, i2: Int): SuspendingSource<List<VideoContent>> = flowOf(emptyList())

    override fun getPersons(s: String): SuspendingSource<List<Person>> = flowOf(emptyList())

    override suspend fun syncWatchingItems(s: String) {
    }

    /**
     * Collecting this flow twice asks the mock twice, because nothing is cached here.
     */
    override fun getCountries(): SuspendingSource<List<Country>> = flow { emit(mock.getCountries()) }

    override fun getGenres(): SuspendingSource<List<Genre>> = flow { emit(mock.getGenres()) }

    override fun getWatchingItems(): SuspendingSource<List<WatchingItem>> = flow { emit(mock.getContinueWatching()) }

    override fun getWatchingItemsPage(s: String, integer: Int?, integer1: Int?): SuspendingSource<List<WatchingItem>> =
        flow { emit(mock.getWatchingItems(s, integer, integer1)) }

    /**
     * emptyFlow completes with no value, unlike the list calls, so a caller's first() throws
     * NoSuchElementException here.
     */
    override fun getWatchingItem(s: String, l: Long): SuspendingSource<WatchingItem> = emptyFlow()

    /**
     * The sort order reaches the mock as the name string of its enum constant, and the mock's last
     * argument is fixed at false.
     */
    override fun getMovies(
        s: String,
        b: ContentSortOrder,
        list1: List<String>,
        list2: List<String>,
        list3: List<Int>,
        list4: List<Int>,
        integer: Int?,
        integer1: Int?
    ): SuspendingSource<List<Movie>> = flow { emit(mock.getMovies(s, b.name, list1, list2, list3, list4, integer, integer1, false)) }

    /**
     * The arguments pass to the mock the same way as in getMovies.
     */
    override fun getSerials(
        s: String,
        b: ContentSortOrder,
        list1: List<String>,
        list2: List<String>,
        list3: List<Int>,
        list4: List<Int>,
        integer: Int?,
        integer1: Int?
    ): SuspendingSource<List<Serial>> = flow { emit(mock.getSerials(s, b.name, list1, list2, list3, list4, integer, integer1, false)) }

    override fun getMovie(id: String): SuspendingSource<Movie> = flow { emit(mock.getMovie(id)) }

    override fun getSerial(id: String): SuspendingSource<Serial> = flow { emit(mock.getSerial(id)) }

    override fun getWatchingSeriesItem(id: String, episodeId: Long): SuspendingSource<WatchingItem> = emptyFlow()

    override fun getItemsByIds(ids: List<String>): SuspendingSource<List<VideoContent>> = flowOf(emptyList())
}
