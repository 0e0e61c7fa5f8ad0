/*
 * Implements VideoMomentRepository by passing the paging arguments to the API's moments page flow.
 * The upstream work runs on the context from `config.getSecondary()`.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class VideoMomentRepository2(
    val api: VideoMomentApi,
    val config: ConfigProvider
) : VideoMomentRepository {

    override fun getVideoMoments(offset: Int?, limit: Int?): Flow<List<VideoMoment>> {
        // `flowOn` moves only the upstream API flow to that context, while the collector keeps its
        // own context.
        return api.getMomentsPage(offset, limit).flowOn(config.getSecondary())
    }
}
