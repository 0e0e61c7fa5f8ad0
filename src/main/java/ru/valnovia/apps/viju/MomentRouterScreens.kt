package ru.valnovia.apps.viju

/*
 * The screens the main page's navigator (VideoMomentRouter) opens, built by the app's screen
 * factory under the names the navigator uses.
 */

/** The sign-in screen ([isLogin]: sign-in rather than sign-up), optionally opened from my collection. */
fun RequestFactory.optionsScreen(isLogin: Boolean, isFromMyCollection: Boolean = false): Session2 =
    showOptions(isLogin, isFromMyCollection)

/** A playlist page (RequestFactory.showCatalog = PlaylistPageScreen). */
fun RequestFactory.playlistScreen(
    idPlaylist: String,
    contentId: String = "",
    namePlaylist: String = "",
    isVisibleNameContent: Boolean = true,
): Session2 = showCatalog(idPlaylist, contentId, namePlaylist, isVisibleNameContent)

/** The Kinoms tape of a playlist, started at [idVideoMoment] (RequestFactory.openSearch = KinomsTapeScreen). */
fun RequestFactory.videoMomentsScreen(
    idPlaylist: String,
    idVideoMoment: String,
    contentId: String = "",
    namePlaylist: String = "",
    isFromUserCollection: Boolean = false,
    isMomentFeed: Boolean = false,
): Session2 = openSearch(idPlaylist, idVideoMoment, contentId, namePlaylist, isFromUserCollection, isMomentFeed)

/** The card of a movie or serial; [contentType] is the ContentType ordinal (RequestFactory.showNotice = CardMovieScreen). */
fun RequestFactory.playerScreen(contentId: String, contentType: Int, title: String): Session2 =
    showNotice(contentId, contentType, title)

/**
 * The full-screen player of a watched item (RequestFactory.openCollection =
 * FullScreenVideoPlayerFragmentHolder of a video on demand).
 */
fun RequestFactory.watchingPlayerScreen(
    contentId: String?,
    contentType: Int,
    title: String,
    serialTitle: String?,
    filter: android.os.Parcelable?,
    watchingItem: UiWatchingItem?,
    serialId: String?,
): Session2 = openCollection(contentId, contentType, title, serialTitle, filter, watchingItem, serialId)

/** The user's subscription (RequestFactory.showSeason = SubscriptionInfoScreen). */
fun RequestFactory.subscriptionScreen(subscription: ContentDetails): Session2 = showSeason(subscription)

/** One subscription offer (RequestFactory.showOffer = OfferScreen). */
fun RequestFactory.offerScreen(offer: SubscriptionOffer): Session2 = showOffer(offer)

/** The offers to choose from (RequestFactory.showCarousel = CarouselScreen). */
fun RequestFactory.offersScreen(offers: List<SubscriptionOffer>?): Session2 = showCarousel(offers)

/**
 * The full-screen error dialog ("something went wrong"), with [message] under it; none by default
 * (RequestFactory.showMessage = MessageScreen).
 */
fun RequestFactory.errorScreen(message: String? = null): Session2 = showMessage(message)

/**
 * The onboarding with its sign-in, where a guest goes before buying (RequestFactory.showHome =
 * OnboardingScreen).
 */
fun RequestFactory.contentScreen(): Session2 = showHome()
