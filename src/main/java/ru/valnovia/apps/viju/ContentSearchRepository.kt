/*
 * Runs a content search by passing every argument unchanged to the remote source, then sends the
 * resulting flow through FlowUtils.flowOn with the config provider's secondary value before
 * returning it.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.content.ContentType

class ContentSearchRepository(
    private val remoteSource: ContentSearchRemoteSource,
    private val configProvider: ConfigProvider
) : ContentSearchService {

    override fun searchContent(
        term: String,
        type: ContentType?,
        skipChunks: Boolean?,
        limit: Int?,
        offset: Int?
    ): Flow<List<VideoContent>> {
        val response =
            remoteSource.searchContent(term, type, skipChunks, limit, offset)

        return FlowUtils.flowOn(response, configProvider.secondary)
    }
}
