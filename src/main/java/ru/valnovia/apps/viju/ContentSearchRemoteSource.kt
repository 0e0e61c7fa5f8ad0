package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.content.ContentType

/**
 * The backend's text search of the catalog; a null fullyTypedQuery, page or perPage is not
 * sent.
 */
interface ContentSearchRemoteSource {
    fun searchContent(
        term: String,
        type: ContentType?,
        fullyTypedQuery: Boolean?,
        page: Int?,
        perPage: Int?
    ): Flow<List<VideoContent>>
}
