package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

/**
 * Loads a page of the moments the user made himself ("my moments" tab of my collection).
 */
class GetMyVideoMomentsMyCollectionUseCase(private val repository: VideoMomentApi) {
    fun execute(page: Int?, size: Int?): Flow<List<VideoMoment>> = repository.getVideoMoments(page, size)
}
