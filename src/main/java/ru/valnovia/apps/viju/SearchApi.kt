package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.VideoList
import retrofit2.http.GET
import retrofit2.http.Query

/** Text search of the catalog, in the shape of ContentSearchService's call. */
interface SearchApi {

    @GET("/api/v1/contents/search")
    suspend fun searchContent(
        @Query("term") query: String,
        @Query("content_type") type: String,
        @Query("adult") adult: Boolean?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): VideoList
}
