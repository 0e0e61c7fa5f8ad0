package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

/**
 * Takes a moment out of the user's collection.
 */
class RemoveMyVideoMomentFromMyCollectionUseCase(private val repository: VideoMomentApi) {
    suspend fun execute(moment: VideoMoment) = repository.removeVideoMoment(moment)
}
