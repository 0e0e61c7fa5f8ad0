/*
 * Implements ContentApi by forwarding most calls unchanged to a ContentRepository. Single movie
 * and serial lookups are different: they first pass through updateExistsMyCollection, which
 * depends on the token from AuthPreferences and can pair each item with Booleans from
 * VideoMomentStorage.isWatched. They then pass through a wrapper that keeps only the requested
 * subtype. The private Flow and Collector classes are hand-written operators: each Flow collects
 * its upstream through a Collector that maps or filters every value before handing it downstream.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.ContentSortOrder
import ru.vellanix.apps.tv1000play.model.models.content.Country
import ru.vellanix.apps.tv1000play.model.models.content.Genre
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Serial
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

class ContentRepositoryImpl2(
    val source: ContentRepository,
    val collectionRepository: VideoMomentStorage,
    val regionProvider: VisitorIdProvider,
    val cache: AuthPreferences,
) : ContentApi {


    override fun getChannels(i: Int, integer: Int?, integer1: Int?): SuspendingSource<List<VideoContent>> {
        return source.getContentPage(i, integer, integer1)
    }

    override fun getChannelsPage(i: Int): SuspendingSource<List<VideoContent>> {
        // Unlike getChannels, this page request also sends the visitor id, read from
        // regionProvider at call time, together with the page index i.
        return source.getItemsPage(regionProvider.getVisitorId(), i)
    }

    // With an empty token every item is re-emitted together with its "in my collection" flag.
    fun updateExistsMyCollection(r: SuspendingSource<VideoContent>): SuspendingSource<VideoContent> {
        // The token is read when getMovie or getSerial is called, not when the returned source is
        // collected, so a token change in between is not seen.
        return if (cache.getToken().isNotEmpty()) {
            r
        } else {
            // Each item is emitted once per value from isWatched(content.id). If isWatched emits
            // nothing, the item is dropped.
            r.flatMapEach { content ->
                ExistsMyCollectionFlow(
                    upstream = collectionRepository.isWatched(content.id),
                    content = content
                )
            }
        }
    }

    /**
     * Collecting this source collects the isWatched source and emits nothing of its own; every
     * value it emits comes from ExistsMyCollectionCollector.
     */
    private class ExistsMyCollectionFlow(
        private val upstream: SuspendingSource<Boolean>,
        private val content: VideoContent,
    ) : SuspendingSource<VideoContent> {
        override suspend fun collect(collector: Collector<VideoContent>) {
            upstream.collectInto(
                ExistsMyCollectionCollector(
                    collector = collector,
                    content = content,
                )
            )
        }
    }

    private class ExistsMyCollectionCollector(
        private val collector: Collector<VideoContent>,
        private val content: VideoContent,
    ): Collector<Boolean> {
        /**
         * Each Boolean becomes the result of ContentMapper.copyWith with existsMyCollection set to
         * it, emitted in the order the Booleans arrive.
         */
        override suspend fun emit(value: Boolean) {
            val result = ContentMapper.copyWith(content, existsMyCollection = value)
            collector.emit(result)
        }
    }

    /**
     * Narrows a VideoContent source to Serial, so the downstream collector sees only Serial
     * values.
     */
    private class SerialFlow(
        private val upstream: SuspendingSource<VideoContent>,
    ) : SuspendingSource<Serial> {
        override suspend fun collect(collector: Collector<Serial>) {
            upstream.collectInto(
                SerialFilterCollector(collector)
            )
        }
    }

    private class SerialFilterCollector(
        private val collector: Collector<Serial>
    ): Collector<VideoContent> {
        override suspend fun emit(value: VideoContent) {
            // Values of any other subtype are dropped without error, so a non-serial result makes
            // getSerial finish with no emission.
            if (value is Serial) {
                collector.emit(value)
            }
        }
    }

    private class MovieFlow(
        private val upstream: SuspendingSource<VideoContent>,
    ) : SuspendingSource<Movie> {
        override suspend fun collect(collector: Collector<Movie>) {
            upstream.collectInto(
                MovieFilterCollector(collector)
            )
        }
    }

    private class MovieFilterCollector(
        private val collector: Collector<Movie>
    ): Collector<VideoContent> {
        override suspend fun emit(value: VideoContent) {
            // Non-Movie values are dropped silently in the same way.
            if (value is Movie) {
                collector.emit(value)
            }
        }
    }

    // Any error falls back to an empty list.
    override fun getSimilarContent(s: String, i: Int, i1: Int, i2: Int): SuspendingSource<List<VideoContent>> {
        return CatchingSource(source.getPagedItems(s, i, i1, i2)) {
            emit(emptyList())
        }
    }

    override fun getPersons(s: String): SuspendingSource<List<Person>> {
        return source.getBlocks(s)
    }

    override suspend fun syncWatchingItems(s: String) {
        // Suspends until reportSession returns and forwards s unchanged; there is no result to
        // report.
        source.reportSession(s)
    }

    override fun getCountries(): SuspendingSource<List<Country>> {
        return source.getCountries()
    }

    override fun getGenres(): SuspendingSource<List<Genre>> {
        return source.getGenres()
    }

    override fun getWatchingItems(): SuspendingSource<List<WatchingItem>> {
        return source.getWatchingItems()
    }

    override fun getWatchingItemsPage(s: String, integer: Int?, integer1: Int?): SuspendingSource<List<WatchingItem>> {
        return source.getWatchingPage(s, integer, integer1)
    }

    override fun getWatchingItem(s: String, l: Long): SuspendingSource<WatchingItem> {
        return source.getWatchingItem(s, l)
    }

    override fun getMovies(
        s: String,
        b: ContentSortOrder,
        list1: List<String>,
        list2: List<String>,
        list3: List<Int>,
        list4: List<Int>,
        integer: Int?,
        integer1: Int?
    ): SuspendingSource<List<Movie>> {
        // The filter lists and both nullable ints are forwarded as given, and no defaults are
        // applied here.
        return source.getFilteredMovies(s, b, list1, list2, list3, list4, integer, integer1)
    }

    override fun getSerials(
        s: String,
        b: ContentSortOrder,
        list1: List<String>,
        list2: List<String>,
        list3: List<Int>,
        list4: List<Int>,
        integer: Int?,
        integer1: Int?
    ): SuspendingSource<List<Serial>> {
        return source.getFilteredSerials(s, b, list1, list2, list3, list4, integer, integer1)
    }

    override fun getMovie(id: String): SuspendingSource<Movie> {
        // The flag step comes first and the Movie filter last, so the type check runs on what
        // updateExistsMyCollection emits. If source.getMovie yields a non-Movie, the caller
        // receives nothing.
        return MovieFlow(
            upstream = updateExistsMyCollection(
                source.getMovie(id)
            )
        )
    }

    override fun getSerial(id: String): SuspendingSource<Serial> {
        // Same pipeline as getMovie, with the Serial filter in place of the Movie filter.
        return SerialFlow(
            upstream = updateExistsMyCollection(
                source.getSerial(id)
            )
        )
    }

    override fun getWatchingSeriesItem(id: String, episodeId: Long): SuspendingSource<WatchingItem> {
        return source.getWatchingProgress(id, episodeId)
    }

    override fun getItemsByIds(ids: List<String>): SuspendingSource<List<VideoContent>> {
        return source.getItemsByIds(ids)
    }
}
