/*
 * Declares the backend's content endpoints as a Retrofit interface. Each suspend method sends one
 * HTTP request when called from a coroutine and returns the decoded body, throwing if the request
 * or decoding fails. Query arguments that are null are left out of the URL, so the optional paging
 * parameters appear only when the caller sets them.
 */
package ru.valnovia.apps.viju

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.vellanix.apps.tv1000play.model.content.model.request.WatchingItemRequest
import ru.vellanix.apps.tv1000play.model.models.content.Country
import ru.vellanix.apps.tv1000play.model.models.content.Genre
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Serial
import ru.vellanix.apps.tv1000play.model.models.content.VideoList
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem
import retrofit2.http.POST
import retrofit2.http.PUT

interface ContentService {

    @GET("/api/v1/contents/cold_recommendations")
    suspend fun getColdRecommendations(
        @Query("visitor_id") visitorUserId: String,
        @Query("limit") count: Int?,
    ): VideoList

    /**
     * This path has no leading slash, so it is appended to the base URL's path. Each id becomes
     * its own ids[] parameter: [a, b] gives ids[]=a&ids[]=b, and an empty list adds none.
     */
    @GET("api/v1/contents")
    suspend fun getContentsByIds(
        @Query("ids[]") ids: List<String>,
    ): VideoList

    @GET("/api/v1/contents/{id}/similar")
    suspend fun getSimilarContents(
        @Path("id") contentId: String,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
        @Query("limit") limit: Int?,
    ): VideoList

    @GET("/api/v1/contents/personal_compilation")
    suspend fun getPersonalCompilation(
        @Query("limit") count: Int,
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null
    ): VideoList

    @GET("/api/v1/genres")
    suspend fun getGenres(): List<Genre>

    @GET("/api/v1/countries")
    suspend fun getCountries(): List<Country>

    @GET("/api/v1/content/watching_items/continue_watch")
    suspend fun getContinueWatch(): List<WatchingItem>


    /**
     * content_id is always sent. page and per_page default to null, which drops them from the
     * request.
     */
    @GET("/api/v1/content/watching_items")
    suspend fun getWatchingItems(
        @Query("content_id") contentId: String,
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null
    ): List<WatchingItem>

    @POST("/api/v1/content/watching_items/fetch")
    suspend fun fetchWatchingItem(@Body watchingItem: WatchingItemRequest): WatchingItem

    @PUT("/api/v1/content/watching_items/{id}")
    suspend fun updateWatchingItem(
        @Path("id") watchingItemId: String,
        @Body watchingItem: WatchingItemRequest
    ): WatchingItem

    @DELETE("/api/v1/content/watching_items/{id}")
    suspend fun deleteWatchingItem(
        @Path("id") watchingItemId: String
    ): ApiResponse<Unit?>

    /**
     * Each list element is sent as a separate repeated parameter in list order. yearsFrom [2000]
     * and yearsTo [2010] give years[][from]=2000&years[][to]=2010, and the two lists are not
     * checked against each other. with_locked is sent as true or false.
     */
    @GET("/api/v1/content/movies")
    suspend fun getMovies(
        @Query("term") term: String,
        @Query("order") order: String,
        @Query("genres[]") genres: List<String>,
        @Query("countries[]") countries: List<String>,
        @Query("years[][from]") yearsFrom: List<Int>,
        @Query("years[][to]") yearsTo: List<Int>,
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null,
        @Query("with_locked") withLocked: Boolean,
    ): List<Movie>

    @GET("/api/v1/content/movies/{id}")
    suspend fun getMovie(
        @Path("id") id: String,
    ): Movie

    /**
     * Uses the same filter parameters and encoding as getMovies, but returns serials.
     */
    @GET("/api/v1/content/serials")
    suspend fun getSerials(
        @Query("term") term: String,
        @Query("order") order: String,
        @Query("genres[]") genres: List<String>,
        @Query("countries[]") countries: List<String>,
        @Query("years[][from]") yearsFrom: List<Int>,
        @Query("years[][to]") yearsTo: List<Int>,
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null,
        @Query("with_locked") withLocked: Boolean
    ): List<Serial>

    @GET("/api/v1/content/serials/{id}")
    suspend fun getSerial(
        @Path("id") id: String
    ): Serial

}
