package ru.valnovia.apps.viju

/**
 * The card's ways out: the player, the purchase options, a partner's subscription and the
 * sign-in screen, each opened through the screen's router.
 */
class PlayerNavigator(
    internal val router: VideoListView,
    private val requestFactory: RequestFactory,
    private val linkProvider: LinkProvider = LinkProvider(),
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

    /**
     * Opens the player for [contentId] of the kind [type] from its start, titled [trackingInfo];
     * the player's result comes back to the card.
     */
    fun type(contentId: String, type: PlayerNavigatorType, trackingInfo: String) {
        router.showVideoShare(
            requestFactory.openCollection(contentId, type.contentKind.ordinal, trackingInfo, trackingInfo, null, null, null),
            "video_player_request_code"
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

    /** Opens the serial's seasons and episodes; the screen's result comes back under [requestCode]. */
    fun openSeasons(serial: UiSerial, requestCode: String) {
        router.showVideoShare(requestFactory.showActors(serial), requestCode)
    }

    /** Opens the full list of contents similar to [contentId] (kind by ordinal, as the screen reads it). */
    fun openSimilar(contentId: String, contentType: ContentKind, videoName: String) {
        router.updateVideo(requestFactory.showPage(contentId, contentType.ordinal, videoName))
    }

    /** Opens the kinom tape of [contentId]'s moments, at [idVideoMoment] when one is given. */
    fun openMoments(contentId: String, namePlaylist: String, idVideoMoment: String = "") {
        router.updateVideo(
            requestFactory.openSearch(
                idVideoMoment = idVideoMoment,
                contentId = contentId,
                namePlaylist = namePlaylist
            )
        )
    }

    /** Opens the kinom tape [namePlaylist] of [contentId]'s moments at the moment [idVideoMoment]. */
    fun openPlayer(contentId: String, idVideoMoment: String, namePlaylist: String) =
        openMoments(contentId, namePlaylist, idVideoMoment)

    /** Shares the link of a movie card ([isSerial] false) or a serial card under [title]. */
    fun shareContent(contentId: String, isSerial: Boolean, title: String) {
        val uri = if (isSerial) linkProvider.getSerialLink(contentId) else linkProvider.getMovieLink(contentId)
        router.updateVideo(ShareScreenBundle("ShareScreen", uri.toString(), title))
    }
}
