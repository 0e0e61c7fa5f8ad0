/*
 * Handles card-movie navigation by building screens with the screen factory and passing them to
 * the router. Subscription and offers replace the root screen. Card and serial openings go through
 * showVideoShare with an extra id, and the rest go through updateVideo. Sharing builds a deep link
 * and a localized title from the content type.
 */
package ru.valnovia.apps.viju

import android.net.Uri

class ShareActions(
    val router: AppRouter,
    val linkFactory: ScreenFactory,
    val uriBuilder: DeepLinkBuilder,
    val resources: ResourceProvider
) : BasePresenter<AppRouter>(router), CardMovieActions {

    override fun share(slugOrcontentId: String, ap: ContentType) {
        val uri: Uri
        val title: String

        // Ordinal 0 gives a movie link and 1 a serial link. Any other type throws
        // IllegalStateException, so reordering or adding ContentType constants changes what can be
        // shared.
        when (ap.ordinal) {
            0 -> {
                uri = uriBuilder.movieUri(slugOrcontentId)
                title = resources.getString(R.string.card_movie__share_movie)
            }

            1 -> {
                uri = uriBuilder.serialUri(slugOrcontentId)
                title = resources.getString(R.string.card_movie__share_serial)
            }

            else -> throw IllegalStateException("Type [$ap] not support!")
        }

        // The share bundle carries the link as a string together with the title chosen above.
        router.updateVideo(ShareScreenBundle("ShareScreen", uri.toString(), title))
    }

    override fun openSubscription() {
        // Uses newRootScreen rather than updateVideo, and builds the subscription screen with both
        // flags true.
        router.newRootScreen(linkFactory.subscriptionScreen(true, true))
    }

    override fun openItem(item: NavigationItem) {
        router.updateVideo(linkFactory.itemScreen(item))
    }

    override fun openVideo(videoId: String?, contentType: ContentType, videoName: String) {
        // The content type reaches the factory as its ordinal, not as the enum.
        router.updateVideo(linkFactory.videoScreen(videoId, contentType.ordinal, videoName))
    }

    override fun openCardMovie(cardMovieId: String, ap: ContentType, cardMovieTitle: String) {
        router.updateVideo(linkFactory.cardMovieScreen(cardMovieId, ap.ordinal, cardMovieTitle))
    }

    override fun openOffers(offers: List<UiOffer>) {
        router.newRootScreen(linkFactory.offersScreen(offers))
    }

    override fun openCard(
        contentId: String,
        type: ContentType,
        title: String,
        streamUrl: String?,
        watchingItem: UiWatchingItem?,
        originalTitle: String?,
        idVideoMoment: String?,
    ) {
        // The factory gets null in its fifth argument, and idVideoMoment goes to the router beside
        // the built screen.
        router.showVideoShare(
            linkFactory.cardScreen(
                contentId,
                type.ordinal,
                title,
                streamUrl,
                null,
                watchingItem,
                originalTitle
            ),
            idVideoMoment
        )
    }

    override fun openSerial(serial: UiSerial, watchingItem: String?) {
        // The watchingItem string is passed to the router, not to the factory.
        router.showVideoShare(linkFactory.showActors(serial), watchingItem)
    }

    override fun openVideoMoments(contentId: String, namePlaylist: String) {
        // Opens the playlist with fromCard set to false.
        router.updateVideo(
            linkFactory.videoMomentsScreen(
                contentId = contentId,
                namePlaylist = namePlaylist,
                fromCard = false
            ),
        )
    }

    override fun openVideoMoment(contentId: String, idVideoMoment: String, namePlaylist: String) {
        router.updateVideo(
            linkFactory.videoMomentScreen(
                idVideoMoment = idVideoMoment,
                contentId = contentId,
                namePlaylist = namePlaylist
            ),
        )
    }
}
