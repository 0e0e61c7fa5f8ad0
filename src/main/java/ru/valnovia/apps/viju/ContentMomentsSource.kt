package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

/**
 * The moments cut from one content (film or series), read on the background dispatcher.
 */
class ContentMomentsSource(
    private val api: MainPageApi,
    private val dispatchers: ConfigProvider,
) : VideoMomentsSource {

    override fun getVideoMoments(id: String): Flow<List<VideoMoment>> =
        emitFlow { api.getVideoMoments(id) }.performOn(dispatchers.secondary)
}
