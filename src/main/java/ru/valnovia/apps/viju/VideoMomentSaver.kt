/*
 * Handles each video moment by passing it to the repository's addToMyCollection, and does nothing
 * more.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

class VideoMomentSaver(
    private val repository: ContentRepository3
) : VideoMomentHandler {

    override suspend fun handle(moment: VideoMoment) {
        repository.addToMyCollection(moment)
    }

}
