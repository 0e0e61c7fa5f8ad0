/*
 * Implements the ContentView3 callbacks by turning each incoming value into a result through the
 * RequestFactory and handing that result to the VideoListView, which is also the view given to
 * BasePresenter.
 */
package ru.valnovia.apps.viju

class ContentRouter(
    val dispatcher: VideoListView,
    val mapper: RequestFactory
) : BasePresenter<VideoListView>(dispatcher), ContentView3 {

    override fun showItems(items: List<SubscriptionOffer>, title: String) {
        dispatcher.openDetails(mapper.showCarousel(items), title, null)
    }

    override fun showStatus(details: ContentDetails) {
        dispatcher.updateVideo(mapper.showSeason(details))
    }

    override fun showDetails(
        contentId: String,
        title: String,
        serialTitle: String,
        rp: UiWatchingItem,
        section: String,
        returnTag: String
    ) {
        // Passes a fixed 1 and null alongside the caller's values, and forwards returnTag to the
        // view unchanged.
        dispatcher.showVideoShare(mapper.openCollection(contentId, 1, title, serialTitle, null, rp, section), returnTag)
    }

}
