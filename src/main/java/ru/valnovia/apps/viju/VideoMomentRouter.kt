/*
 * Turns each ContentView2 callback into navigation. Each one builds a screen request with
 * requestFactory and hands it to the router, which either replaces content through updateVideo or
 * opens it through showDetails, showVideoShare or showPlaylists. analytics and navigator take part
 * only in showEmpty.
 */
package ru.valnovia.apps.viju

internal class VideoMomentRouter constructor(
    private val navigator: PushManager,
    private val analytics: Activatable,
    private val router: VideoListView,
    private val requestFactory: RequestFactory,
    private val scope: ConfigProvider,
) : ContentView2 {
    /**
     * Opens the options screen with its flag set, the same request that openAuth builds.
     */
    override fun showLoading() {
        router.showDetails(requestFactory.optionsScreen(true))
    }

    override fun showMessage(idPlaylist: String, namePlaylist: String) {
        // The playlist opens by id and name only, with no selected moment, unlike in showLink.
        val request =
            requestFactory.playlistScreen(
                idPlaylist,
                namePlaylist = namePlaylist
            )
        router.updateVideo(request)
    }

    override fun showError() {
        router.showDetails(requestFactory.errorScreen())
    }

    override fun showLink(idPlaylist: String, namePlaylist: String, idVideoMoment: String) {
        val request =
            requestFactory.videoMomentsScreen(
                idPlaylist,
                idVideoMoment,
                namePlaylist = namePlaylist
            )
        router.updateVideo(request)
    }

    override fun showEmpty() {
        // Runs only while analytics is inactive; a null link from navigator opens nothing.
        if (!analytics.isActive()) {
            navigator.requestLink { link: String? ->
                if (link != null) router.updateVideo(LinkScreens.create(link, link, null, 2))
            }
        }
    }

    override fun showPaywall(cardMovieId: String, ap: ContentType, cardMovieTitle: String) {
        // ap.ordinal passes the enum position, so reordering ContentType changes the value the
        // screen receives.
        val playlist = requestFactory.playerScreen(cardMovieId, ap.ordinal, cardMovieTitle)
        router.showVideoShare(playlist, "video_player_request_code")
    }

    override fun showSubscription(offer: ContentDetails) {
        val playlist = requestFactory.subscriptionScreen(offer)
        router.updateVideo(playlist)
    }

    override fun showVideoAction(
        cardMovieId: String,
        ap: ContentType,
        cardMovieTitle: String,
        rp: UiWatchingItem,
        search: String,
    ) {
        // Both requests go out together, the card's player first and the watching item's player
        // second, under one request code.
        val first = requestFactory.playerScreen(cardMovieId, ap.ordinal, cardMovieTitle)
        val second = requestFactory.watchingPlayerScreen(
            rp.content.id,
            ap.ordinal,
            rp.content.title,
            cardMovieTitle,
            null,
            rp,
            search
        )
        router.showPlaylists(listOf(first, second), "video_player_request_code")
    }

    override fun showItem(offer: SubscriptionOffer) {
        val request = requestFactory.offerScreen(offer)
        router.showDetails(request)
    }

    /**
     * The whole offer list goes into one offers screen.
     */
    override fun showItems(list: List<SubscriptionOffer>) {
        val playlist = requestFactory.offersScreen(list)
        router.showDetails(playlist, null)
    }

    override fun showDialog(selectedIds: SelectedFilter) {
        // Movies and serials share the same selectedIds, with MOVIE as the active type.
        val filter = UiMultipleFilter(
            ContentType.MOVIE,
            mutableMapOf(
                Pair(ContentType.MOVIE, selectedIds),
                Pair(ContentType.SERIAL, selectedIds)
            )
        )
        val request = requestFactory.catalogScreen(true, filter)
        router.updateVideo(request)
    }

    /**
     * Replaces the current content with the content screen.
     */
    override fun hideLoading() {
        val request = requestFactory.contentScreen()
        router.updateVideo(request)
    }

    override fun openAuth() {
        router.showDetails(requestFactory.optionsScreen(isLogin = true))
    }

    override fun openAccount() {
        router.updateVideo(requestFactory.showPromo())
    }
}
