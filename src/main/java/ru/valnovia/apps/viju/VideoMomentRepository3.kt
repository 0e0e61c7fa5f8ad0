/*
 * Serves a page of favorite video moments by passing the provider's favorites stream to combine
 * with the config provider's secondary stream. Offset and limit are passed through unchanged.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

class VideoMomentRepository3(
    private val provider: ContentRepository3,
    private val appConfig: ConfigProvider
) : VideoMomentRepository {
    override fun getFavorites(offset: Int?, limit: Int?): r51<List<VideoMoment>> = combine(
        provider.getFavorites(offset, limit),
        appConfig.secondary
    )
}
