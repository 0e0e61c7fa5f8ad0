/*
 * Loads one page of video moments for a video from ContentRepository3, passing page and perPage
 * through unchanged, and runs the source on settings.secondary through runOn.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

internal class VideoMomentRepository4(
    private val api: ContentRepository3,
    private val settings: DualSource,
) : VideoMomentLoader {

    override fun load(
        videoId: String,
        page: Int,
        perPage: Int,
    ): SuspendingSource<VideoMoment> {
        return api.getVideoMoment(videoId, page, perPage)
            .runOn(settings.secondary)
    }
}
