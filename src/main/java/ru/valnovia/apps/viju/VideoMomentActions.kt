/*
 * Presenter that forwards moment creation and flag changes to the repository and passes each
 * result to the view's updateVideo.
 */
package ru.valnovia.apps.viju

class VideoMomentActions(
    private val store: VideoListView,
    private val repository: MomentRepository
) : BasePresenter<VideoListView>(store), VideoMomentActionsContract {
    override fun createMoment(contentId: String, momentType: ContentType, videoName: String) {
        // The content type is sent as its enum ordinal, so reordering ContentType changes the
        // value that is sent.
        store.updateVideo(repository.createMoment(contentId, momentType.ordinal, videoName))
    }

    override fun updateMomentFlag(videoMomentId: String, deleted: Boolean) {
        store.updateVideo(repository.updateMomentFlag(videoMomentId = videoMomentId, deleted = deleted))
    }

}
