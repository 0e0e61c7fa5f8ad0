/*
 * Fixed, in-memory implementation of ContentService that returns hand-built genres, countries,
 * movies, serials and continue-watching entries without any network. Responses depend on arguments
 * only through a few checks: filters and page numbers in the list calls, and specific ids in the
 * single-item and serial-video calls. Every other argument is ignored, so repeated calls with the
 * same checked values give equal results.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.mock.ContentService
import ru.vellanix.apps.tv1000play.model.content.model.request.WatchingItemRequest
import ru.vellanix.apps.tv1000play.model.models.content.Country
import ru.vellanix.apps.tv1000play.model.models.content.Genre
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Serial
import ru.vellanix.apps.tv1000play.model.models.content.VideoList
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

class FakeContentRepository : ContentService {

    /**
     * The order is fixed: the two helper-built genres come first, then one genre built inline.
     */
    override suspend fun getGenres(): List<Genre> {
        return listOf(
            actionGenre(),
            familyGenre(),
            Genre("df813c01-c5bc-4ad4-9044-d87602095b6a", "Комедия", null, null, "komediya", "", "", 12),
        )
    }

    /**
     * Two entries, one from createPulpFictionMovie and one from createHouseOkkama. They share the
     * first three scalar arguments and differ in the fifth, which is empty for the movie entry.
     */
    override suspend fun getContinueWatching(): List<WatchingItem> {
        return listOf(
            WatchingItem(
                "dabf86e5-369f-4392-9457-cb1f48a811a4",
                1649299142,
                createPulpFictionMovie(),
                500,
                "",
                "Криминальное чтиво",
                "Pulp Fiction"),
            WatchingItem(
                "dabf86e5-369f-4392-9457-cb1f48a811a4",
                1649299142,
                createHouseOkkama(),
                500,
                "fe969468-9376-47c6-8a71-2e3dfc727ea1",
                "Доктор Хаус",
                "House, M.D."),
        )
    }

    override suspend fun getItemsByIds(ids: List<String>): VideoList {
        error("Not yet implemented")
    }

    /**
     * Any non-empty genre, country or year filter takes priority over paging and yields a single
     * movie. Search, sort, id, size and rich are ignored.
     */
    override suspend fun getMovies(
        search: String?,
        sort: String?,
        genre: List<String>?,
        country: List<String>?,
        year: List<Int>?,
        id: List<Int>?,
        page: Int?,
        size: Int?,
        rich: Boolean
    ): List<Movie> {
        // isNullOrEmpty makes an empty filter list count as no filter, so genre = emptyList()
        // falls through to the page checks.
        return if (!genre.isNullOrEmpty() || !country.isNullOrEmpty() || !year.isNullOrEmpty()) {
            return listOf(createShawshankMovie())
        } else if (page == 1 || page == 2) {
            val list = ArrayList<Movie>()
            // Six rounds of two adds give 12 items, alternating createPulpFictionMovie and
            // createShawshankMovie.
            for (i in 1..6) {
                list.add(createPulpFictionMovie())
                list.add(createShawshankMovie())
            }
            return list
        } else {
            // Any other page, including null, gets a short page of two identical movies.
            return listOf(createPulpFictionMovie(), createPulpFictionMovie())
        }
    }

    /**
     * Unlike getMovies, filters are ignored here and only page matters.
     */
    override suspend fun getSerials(
        search: String?,
        sort: String?,
        genre: List<String>?,
        country: List<String>?,
        year: List<Int>?,
        id: List<Int>?,
        page: Int?,
        size: Int?,
        rich: Boolean
    ): List<Serial> {
        return if (page == 1 || page == 2) {
            val list = ArrayList<Serial>()
            // Six rounds give 12 serials, alternating createHouseSerial and createBabylonBerlin.
            // Any other page, including null, gets two copies of createHouseSerial.
            for (i in 1..6) {
                list.add(createHouseSerial())
                list.add(createBabylonBerlin())
            }
            return list
        } else {
            listOf(createHouseSerial(), createHouseSerial())
        }
    }

    /**
     * Returns an empty list whatever the id, page and size.
     */
    override suspend fun getWatchingItems(id: String, page: Int?, size: Int?): List<WatchingItem> {
        return emptyList()
    }

    /**
     * Only the one matching id gives createShawshankMovie. Every other id falls back to
     * createPulpFictionMovie, so a lookup never fails.
     */
    override suspend fun getMovie(id: String): Movie {
        return if (id == "6de7f88f-05a4-4147-850a-af61e1babf07") {
            createShawshankMovie()
        } else {
            createPulpFictionMovie()
        }
    }

    /**
     * Two known ids map to fixed lists, and videoId, count and offset are ignored. Any other id
     * gives an empty VideoList rather than an error.
     */
    override suspend fun getSerialVideos(id: String, videoId: Int?, count: Int?, offset: Int?): VideoList {
        return when (id) {
            "fefa5c78-0bba-444c-97cd-e64a2f651274" -> VideoList(listOf(createShawshankMovie(), createHouseSerial()))
            "38a1f9b6-37e2-446a-abc0-27b5bb1aaa61" -> VideoList(listOf(createBabylonBerlin()))
            else -> VideoList(emptyList())
        }
    }

    /**
     * Returns the same five items, alternating movie and serial, for every page, size and offset,
     * so no page is ever empty.
     */
    override suspend fun getChannelsPage(page: Int, size: Int?, offset: Int?): VideoList {
        return VideoList(listOf(
            createPulpFictionMovie(),
            createHouseSerial(),
            createPulpFictionMovie(),
            createHouseSerial(),
            createPulpFictionMovie(),
        ))
    }

    /**
     * Returns the same five-item list as getChannelsPage; id and page are ignored.
     */
    override suspend fun getMovieVideos(id: String, page: Int?): VideoList {
        return VideoList(listOf(
            createPulpFictionMovie(),
            createHouseSerial(),
            createPulpFictionMovie(),
            createHouseSerial(),
            createPulpFictionMovie(),
            ))
    }

    override suspend fun saveWatchingItem(itemId: String, item: WatchingItemRequest): WatchingItem {
        error("Not yet implemented")
    }

    /**
     * Six countries in a fixed order, each built from a two-letter code and a name.
     */
    override suspend fun getCountries(): List<Country> {
        return listOf(
            Country("RU","Россия"),
            Country("OS","Зарубежные"),
            Country("GB","Великобритания"),
            Country("CN","Китай"),
            Country("US","США"),
            Country("FR","Франция"),
        )
    }

    /**
     * Works like getMovie: one id selects createBabylonBerlin, and every other id gives
     * createHouseSerial.
     */
    override suspend fun getSerial(id: String): Serial {
        return if (id == "a45878e8-52aa-46b9-a820-a86abe07a397") {
            createBabylonBerlin()
        } else {
            createHouseSerial()
        }
    }

    override suspend fun getWatchingItem(item: WatchingItemRequest): WatchingItem {
        error("Not yet implemented")
    }


    override suspend fun syncWatchingItems(ids: String): ApiResponse<Unit> {
        error("Not yet implemented")
    }
}
