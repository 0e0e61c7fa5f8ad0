package ru.valnovia.apps.viju

/**
 * The card's ways out: the player, the purchase options, a partner's subscription and the
 * sign-in screen, each opened through the screen's router.
 */
class PlayerNavigator(
    private val router: VideoListView,
    private val requestFactory: RequestFactory,
) {

    /**
     * Opens the player for [contentId] at [watchingItem]; the player's result comes back under
     * [requestCode].
     */
    fun openPlayer(
        contentId: String,
        contentType: ContentKind,
        title: String,
        serialTitle: String,
        watchingItem: UiWatchingItem,
        serialId: String?,
        requestCode: String,
    ) {
        // The content type goes by ordinal, as the player screen reads it.
        router.showVideoShare(
            requestFactory.openCollection(contentId, contentType.ordinal, title, serialTitle, null, watchingItem, serialId),
            requestCode
        )
    }

    /** Shows the subscription offers the user can buy. */
    fun showPurchaseOptions(offers: List<SubscriptionOffer>) {
        router.showDetails(requestFactory.showCarousel(offers))
    }

    /** Opens the partner's subscription the user has. */
    fun openSubscription(subscription: ContentDetails) {
        router.updateVideo(requestFactory.showSeason(subscription))
    }

    /** Asks the user to sign in before adding to the collection. */
    fun showSubscription() {
        router.showDetails(requestFactory.showOptions(showPlayer = true, showFavorite = true))
    }
}
