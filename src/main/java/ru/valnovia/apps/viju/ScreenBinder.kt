/*
 * Handles purchase navigation events by building each target with the mapper and handing it to the
 * view. Season and options go out through playVideo and openScreen, while episode and details go
 * through updateVideo.
 */
package ru.valnovia.apps.viju

internal class ScreenBinder(
        private val router: VideoListView,
        private val mapper: RequestFactory
) : BasePresenter<VideoListView>(router), PurchaseNavigator{
    override fun onItemUpdated(subscription: SubscriptionModel) {
        router.playVideo(mapper.showSeason(subscription))
    }

    override fun onResume() {
        router.openScreen(mapper.showOptions())
    }

    override fun onFailure(offer: OfferModel) {
        router.updateVideo(mapper.showEpisode(offer))
    }

    override fun onItemRemoved(subscription: SubscriptionModel) {
        router.updateVideo(mapper.showDetails(subscription))
    }

    override fun exit() {
        router.exit()
    }
}
