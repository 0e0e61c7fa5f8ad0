package ru.valnovia.apps.viju

import retrofit2.http.GET
import retrofit2.http.Query
import ru.vellanix.apps.tv1000play.model.models.content.VideoList

/**
 * Realizes HTTP api for semantic search.
 */
interface SemanticSearchApi {

  /**
   *
   * @param query search term
   * @param mediaType content type to search
   * @param visitorId visitor id
   * @param fullyTypedQuery whether the query is fully typed
   * @param page page number
   * @param perPage page size
   * @param deviceType device type
   * @return a video list
   */
  @GET("/api/v1/contents/semantic_search")
  suspend fun searchContent(
    @Query("term") query: String,
    @Query("content_type") mediaType: String,
    @Query("visitor_id") visitorId: String,
    @Query("fully_typed_query") fullyTypedQuery: Boolean?,
    @Query("page") page: Int?,
    @Query("per_page") perPage: Int?,
    @Query("device_type") deviceType: String
  ): VideoList
}
