package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

interface VideoMomentRepository {
    /**
     * Both paging arguments are nullable, so either may be left out.
     */
    fun getVideoMoments(offset: Int?, limit: Int?): Flow<List<VideoMoment>> = getFavorites(offset, limit)

    /**
     * The same moments under the favourites' name; an implementation gives this or
     * [getVideoMoments].
     */
    fun getFavorites(offset: Int?, limit: Int?): Flow<List<VideoMoment>> = getVideoMoments(offset, limit)
}
