/*
 * Turns playback callbacks into view updates. attach and report pass converter-built screens to
 * updateVideo, and detach shows a carousel built from null.
 */
package ru.valnovia.apps.viju

class ScreenPresenter(
    private val view: VideoListView,
    private val converter: RequestFactory,
) : PlaybackCallbacks {
    override fun attach(info: SubscriptionModel) {
        view.updateVideo(converter.showSeason(info))
    }

    override fun detach() {
        view.showDetails(converter.showCarousel(null))
    }

    override fun report(id: String, title: String, show: Boolean) {
        view.updateVideo(converter.showSearch(id, title, show))
    }
}
