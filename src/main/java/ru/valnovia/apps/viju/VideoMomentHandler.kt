/*
 * Declares a single suspending action that is applied to one VideoMoment.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

/**
 * Обработчик видеомомента
 */
interface VideoMomentHandler {
    suspend fun handle(videoMoment: VideoMoment)
}
