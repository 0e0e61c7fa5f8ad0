package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import ru.vellanix.apps.tv1000play.model.models.content.ContentSortOrder
import ru.vellanix.apps.tv1000play.model.models.content.Country
import ru.vellanix.apps.tv1000play.model.models.content.Genre
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Serial

/**
 * The catalog's pages, genres and countries from the content API, each request run on the
 * secondary dispatcher. A year of the filter is a decade (2020 asks for 2020 to 2029); a null
 * expression searches with an empty term, a null order leaves the order to the backend's default
 * (CREATED_AT), and the offset and limit are the page and its size.
 */
class CatalogSearchRepository(
    private val contentApi: ContentApi,
    private val dispatchers: ConfigProvider,
) : MovieSearchSource, SerialSearchSource, CountryRepository, ExerciseRepository {

    override fun searchMovies(
        expression: String?,
        patronTitle: ContentSortOrder?,
        genres: List<String>,
        countries: List<String>,
        years: List<Int>,
        limit: Int?,
        offset: Int?
    ): Flow<List<Movie>> = contentApi.getMovies(
        expression.orEmpty(), patronTitle ?: ContentSortOrder.CREATED_AT, genres, countries,
        years, years.map(::decadeEnd), offset, limit
    ).flowOn(dispatchers.secondary)

    override fun searchSerials(
        query: String?,
        order: ContentSortOrder?,
        genres: List<String>,
        countries: List<String>,
        years: List<Int>,
        offset: Int?,
        limit: Int?
    ): Flow<List<Serial>> = contentApi.getSerials(
        query.orEmpty(), order ?: ContentSortOrder.CREATED_AT, genres, countries,
        years, years.map(::decadeEnd), offset, limit
    ).flowOn(dispatchers.secondary)

    override fun getCountries(): Flow<List<Country>> = contentApi.getCountries().flowOn(dispatchers.secondary)

    override fun getGenres(): Flow<List<Genre>> = contentApi.getGenres().flowOn(dispatchers.secondary)

    override fun getCardsByIds(ids: List<String>): Flow<List<VideoContent>> = contentApi.getItemsByIds(ids).flowOn(dispatchers.secondary)

    /** The last year of the decade that starts with [year]. */
    private fun decadeEnd(year: Int): Int = year + 9
}
