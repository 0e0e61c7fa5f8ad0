/*
 * Presenter that maps progress callbacks onto the view. Showing progress passes the source's
 * payment result to showVideo, and hiding it passes the favorites result to playVideo.
 */
package ru.valnovia.apps.viju

class ContentPresenter2(
    val view: VideoListView,
    val source: RequestFactory,
) : BasePresenter<VideoListView>(view),
    ProgressView {
    override fun showProgress() {
        view.showVideo(source.showPayment())
    }

    override fun hideProgress() {
        view.playVideo(source.showFavorites())
    }
}
