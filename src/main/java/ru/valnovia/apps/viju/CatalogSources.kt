package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.content.ContentSortOrder
import ru.vellanix.apps.tv1000play.model.models.content.Country
import ru.vellanix.apps.tv1000play.model.models.content.Serial

/** The filter of the catalog (genres, countries, years). */
typealias FilterModel = FilterValue

/**
 * Pages of serials for the catalog, narrowed by genre ids, country codes and years; a null query,
 * order, offset or limit is passed on as "not given".
 */
interface SerialSearchSource {
    fun searchSerials(
        query: String?,
        order: ContentSortOrder?,
        genres: List<String>,
        countries: List<String>,
        years: List<Int>,
        offset: Int?,
        limit: Int?
    ): Flow<List<Serial>>
}

/** The countries the catalog can be filtered by. */
interface CountryRepository {
    fun getCountries(): Flow<List<Country>>
}
