package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.vellanix.apps.tv1000play.model.models.content.ContentType

/**
 * The search over the semantic search API: the content type goes as its API value; the visitor's id
 * and the device type go with every request. One list of results per call.
 */
class NetworkContentSearchSource(
    private val api: SemanticSearchApi,
    private val visitorIdProvider: VisitorIdProvider,
    private val deviceTypeProvider: DeviceTypeProvider,
) : ContentSearchRemoteSource {

    override fun searchContent(
        term: String,
        type: ContentType?,
        fullyTypedQuery: Boolean?,
        page: Int?,
        perPage: Int?
    ): Flow<List<VideoContent>> = flow {
        emit(
            api.searchContent(
                term,
                type?.apiValue.orEmpty(),
                visitorIdProvider.getVisitorId(),
                fullyTypedQuery,
                page,
                perPage,
                deviceTypeProvider.getDeviceType(),
            ).videos
        )
    }
}
