package ru.valnovia.apps.viju

/*
 * The card's actions (ShareActions) under the names they use: the links of the contents, the
 * app's resources, and the screens the app's screen factory builds.
 */

/** The links of the contents, shared from their cards. */
typealias DeepLinkBuilder = LinkProvider

/** A movie card's link. */
fun LinkProvider.movieUri(slugOrContentId: String) = getMovieLink(slugOrContentId)

/** A serial card's link. */
fun LinkProvider.serialUri(slugOrContentId: String) = getSerialLink(slugOrContentId)

/** The app's strings. */
typealias ResourceProvider = ResourcesProvider

/** A tab of the app's bottom menu. */
typealias NavigationItem = MainView.Tab

/** A subscription offer the user can buy. */
typealias UiOffer = SubscriptionOffer

/** What a card lets its user do: share it, buy access, and open what it leads to. */
interface CardMovieActions {
    fun share(slugOrcontentId: String, ap: ContentType)
    fun openSubscription()
    fun openItem(item: NavigationItem)
    fun openVideo(videoId: String?, contentType: ContentType, videoName: String)
    fun openCardMovie(cardMovieId: String, ap: ContentType, cardMovieTitle: String)
    fun openOffers(offers: List<UiOffer>)
    fun openCard(
        contentId: String,
        type: ContentType,
        title: String,
        streamUrl: String?,
        watchingItem: UiWatchingItem?,
        originalTitle: String?,
        idVideoMoment: String?,
    )
    fun openSerial(serial: UiSerial, watchingItem: String?)
    fun openVideoMoments(contentId: String, namePlaylist: String)
    fun openVideoMoment(contentId: String, idVideoMoment: String, namePlaylist: String)
}

/** Replaces the current screen with a new chain that starts at [screen]. */
fun VideoListView.newRootScreen(screen: NavCommand) = showVideo(screen)

/** The sign-in screen asked for before buying or adding to the collection ([optionsScreen]). */
fun RequestFactory.subscriptionScreen(showPlayer: Boolean, showFavorite: Boolean): Session2 =
    optionsScreen(showPlayer, showFavorite)

/** The screen of a tab of the bottom menu. */
fun RequestFactory.itemScreen(item: NavigationItem): Session2 = when (item) {
    MainView.Tab.MAIN -> mainScreen()
    MainView.Tab.KINOM -> kinomScreen()
    MainView.Tab.CATALOG -> catalogScreen(false, null)
    MainView.Tab.TV_CHANNELS -> tvChannelsScreen()
    MainView.Tab.MY_COLLECTION -> myCollectionScreen()
}

/**
 * The full list of contents similar to [videoId], of the ContentType ordinal [contentType]
 * (RequestFactory.showPage = SimilarFragmentScreen).
 */
fun RequestFactory.videoScreen(videoId: String?, contentType: Int, videoName: String): Session2 =
    showPage(videoId.orEmpty(), contentType, videoName)

/** The card of a movie or serial ([playerScreen], the CardMovieScreen). */
fun RequestFactory.cardMovieScreen(cardMovieId: String, contentType: Int, cardMovieTitle: String): Session2 =
    playerScreen(cardMovieId, contentType, cardMovieTitle)

/** The full-screen player of a content at its watching item ([watchingPlayerScreen]). */
fun RequestFactory.cardScreen(
    contentId: String?,
    contentType: Int,
    title: String,
    streamUrl: String?,
    filter: android.os.Parcelable?,
    watchingItem: UiWatchingItem?,
    originalTitle: String?,
): Session2 = watchingPlayerScreen(contentId, contentType, title, streamUrl, filter, watchingItem, originalTitle)

/**
 * The Kinoms tape of [contentId]'s moments (RequestFactory.openSearch = KinomsTapeScreen), from
 * its start; the tape shows a content's moments alike whether a card opened it or not.
 */
@Suppress("UNUSED_PARAMETER")
fun RequestFactory.videoMomentsScreen(contentId: String, namePlaylist: String, fromCard: Boolean): Session2 =
    openSearch(contentId = contentId, namePlaylist = namePlaylist)

/** The Kinoms tape of [contentId]'s moments, started at [idVideoMoment]. */
fun RequestFactory.videoMomentScreen(idVideoMoment: String, contentId: String, namePlaylist: String): Session2 =
    openSearch(idVideoMoment = idVideoMoment, contentId = contentId, namePlaylist = namePlaylist)
