package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.VideoList

/** Text search of the catalog, in the shape of ContentSearchService's call. */
interface SearchApi {

    @wd1("/api/v1/contents/search")
    suspend fun searchContent(
        @v73("term") query: String,
        @v73("content_type") type: String,
        @v73("adult") adult: Boolean?,
        @v73("limit") limit: Int?,
        @v73("offset") offset: Int?
    ): VideoList
}
