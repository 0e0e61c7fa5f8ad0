/*
 * Provides a flow of video moment lists for an id.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

interface VideoMomentsSource {
    fun getVideoMoments(id: String): Flow<List<VideoMoment>>
}
