package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

/**
 * Pages through the moments of one id: each element is emitted on its own, with offset and limit
 * chosen by the caller.
 */
interface VideoMomentLoader {
    fun getVideoMoments(id: String, offset: Int, limit: Int): Flow<VideoMoment> = load(id, offset, limit)

    /** The same moments under the loader's name; an implementation gives this or [getVideoMoments]. */
    fun load(videoId: String, page: Int, perPage: Int): Flow<VideoMoment> = getVideoMoments(videoId, page, perPage)
}
