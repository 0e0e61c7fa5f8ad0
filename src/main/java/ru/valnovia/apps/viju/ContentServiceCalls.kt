/*
 * Adapts ContentService for NetworkContentDataSource through extension functions that keep that
 * caller's names and parameter forms. Each extension makes a single forwarding call and returns
 * the service's result unchanged. Compilation, similar content, cold recommendations and contents
 * by ids come back as a VideoList. Movies, serials and continue watching come back as plain lists,
 * and setWatchingItem returns one WatchingItem.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.content.model.request.WatchingItemRequest
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Serial
import ru.vellanix.apps.tv1000play.model.models.content.VideoList
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

/**
 * ContentService's calls under the names and forms NetworkContentDataSource uses; each hands on
 * to the endpoint declared in ContentService.
 */

suspend fun ContentService.getPersonalCompilationContent(count: Int, page: Int?, perPage: Int?): VideoList =
    getPersonalCompilation(count, page, perPage)

/** A missing order is sent empty, which leaves the backend's default order. */
suspend fun ContentService.getMovies(
    term: String,
    order: String?,
    genres: List<String>,
    countries: List<String>,
    yearsFrom: List<Int>,
    yearsTo: List<Int>,
    page: Int?,
    perPage: Int?,
    withLocked: Boolean,
): List<Movie> = getMovies(term, order.orEmpty(), genres, countries, yearsFrom, yearsTo, page, perPage, withLocked)

/**
 * Handles the order the same way as getMovies: null becomes an empty string. The other eight
 * arguments (term, genres, countries, yearsFrom, yearsTo, page, perPage, withLocked) pass through
 * unchanged and in the same order.
 */
suspend fun ContentService.getSerials(
    term: String,
    order: String?,
    genres: List<String>,
    countries: List<String>,
    yearsFrom: List<Int>,
    yearsTo: List<Int>,
    page: Int?,
    perPage: Int?,
    withLocked: Boolean,
): List<Serial> = getSerials(term, order.orEmpty(), genres, countries, yearsFrom, yearsTo, page, perPage, withLocked)

/**
 * Sends the request through fetchWatchingItem and returns the WatchingItem the service answers
 * with.
 */
suspend fun ContentService.setWatchingItem(watchingItem: WatchingItemRequest): WatchingItem =
    fetchWatchingItem(watchingItem)

/**
 * No paging arguments are passed, so the list is the result of a single call.
 */
suspend fun ContentService.getContinueWatchingItems(): List<WatchingItem> = getContinueWatch()

/**
 * contentId, page, perPage and limit go to getSimilarContents in the same order, and null values
 * are passed on as they are.
 */
suspend fun ContentService.getSimilarContent(contentId: String, page: Int?, perPage: Int?, limit: Int?): VideoList =
    getSimilarContents(contentId, page, perPage, limit)

/**
 * A null count is passed on unchanged, along with the visitor's id.
 */
suspend fun ContentService.getColdRecommendationContent(visitorUserId: String, count: Int?): VideoList =
    getColdRecommendations(visitorUserId, count)

/** Null ids are left out of the request. */
suspend fun ContentService.getContents(ids: List<String?>): VideoList = getContentsByIds(ids.filterNotNull())
