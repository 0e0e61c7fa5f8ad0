package ru.valnovia.apps.viju

import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.vellanix.apps.tv1000play.model.mycollection.model.ContentMyCollection

/**
 * The user's collection on the backend (api/v1/my_collection). Also implemented by the fixed
 * MyCollectionSource; the repository reads and changes the collection only through it.
 */
interface MyCollectionDataSource {

    /** Items of one kind ("Content" or "ContentMoment"); for moments, role "current_user" lists the user's own. */
    @GET("api/v1/my_collection")
    suspend fun getItems(
        @Query("content_type") contentType: String?,
        @Query("role") role: String?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
    ): List<ContentMyCollection>

    /** Takes the item with [id] out of the collection. */
    @DELETE("api/v1/my_collection/{id}")
    suspend fun hideItem(@Path("id") id: String)

    /**
     * Takes the item with [id] out of the collection; the backend answers with no body (204),
     * which a call declared to return nothing ([hideItem]) fails on. An implementation of its own
     * takes the item out through [hideItem].
     */
    @DELETE("api/v1/my_collection/{id}")
    suspend fun removeItem(@Path("id") id: String): Response<Unit> = Response.success(hideItem(id))

    /** Puts the items with [ids] into the collection and returns what was added. */
    @POST("api/v1/my_collection")
    suspend fun addItems(@Query("ids[]") ids: List<String>): List<ContentMyCollection>
}

// Names the repository uses (extensions, so that a Retrofit implementation serves them too).

/** Takes one item out of the collection: [MyCollectionDataSource.removeItem]; a refusal throws HttpException. */
suspend fun MyCollectionDataSource.updateItem(id: String) {
    val response = removeItem(id)
    if (!response.isSuccessful) throw HttpException(response)
}

/** Adds items to the collection: [MyCollectionDataSource.addItems]. */
suspend fun MyCollectionDataSource.updateItems(ids: List<String>): List<ContentMyCollection> = addItems(ids)

/** A page of one kind of items: [MyCollectionDataSource.getItems]. */
suspend fun MyCollectionDataSource.getContents(
    contentType: String?,
    role: String?,
    offset: Int?,
    limit: Int?,
): List<ContentMyCollection> = getItems(contentType, role, offset, limit)
