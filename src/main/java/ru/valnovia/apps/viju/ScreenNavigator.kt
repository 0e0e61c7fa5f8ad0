package ru.valnovia.apps.viju

import android.os.Parcelable
import androidx.fragment.app.FragmentActivity

/**
 * Opens the screens a view model asks for through the screen's router, building them with the
 * app's screen factory. Once attached to an activity, the screens open through the activity's
 * router instead.
 */
class ScreenNavigator(
    private val router: VideoListView,
    private val requestFactory: RequestFactory,
) : Navigator {

    private var activityRouter: VideoListView? = null

    private val target: VideoListView
        get() = activityRouter ?: router

    override fun attach(activity: FragmentActivity) {
        activityRouter = activity.requireRouter()
    }

    override fun openLogin() {
        // The sign-in is asked for before adding to the collection, as on the card.
        target.showDetails(requestFactory.optionsScreen(isLogin = true, isFromMyCollection = true))
    }

    override fun openContentDetails(contentId: String, contentType: ContentType, title: String) {
        // The card takes the content type by ordinal.
        target.updateVideo(requestFactory.playerScreen(contentId, contentType.ordinal, title))
    }

    override fun openPlayer(url: String, id: String) {
        // The moment's video is played from its url, with no watching item.
        target.updateVideo(
            FullScreenVideoPlayerFragmentHolder(
                VideoPlayerType.MOVIE_OR_SERIAL.ordinal,
                id,
                null,
                null,
                null,
                UiStreamManifest(url, null, emptyList()),
                null,
                null
            )
        )
    }

    override fun openContent(
        contentId: String,
        contentType: ContentType,
        title: String,
        position: Long,
        serialTitle: String?,
        episodeId: String?,
    ) {
        // A serial's episode is played by its own id, with the serial's id beside it. The player
        // takes a start position only through a watching item, so it starts where the user's
        // own watching item says.
        val screen = if (episodeId != null) {
            requestFactory.watchingPlayerScreen(episodeId, contentType.ordinal, title, serialTitle, null, null, contentId)
        } else {
            requestFactory.watchingPlayerScreen(contentId, contentType.ordinal, title, serialTitle, null, null, null)
        }
        target.showVideoShare(screen, "video_player_request_code")
    }

    override fun openSubscriptions(subscriptions: List<*>) {
        target.showDetails(requestFactory.showCarousel(subscriptions.map { it as Parcelable }))
    }

    override fun openPurchase(subscription: ContentDetails) {
        target.updateVideo(requestFactory.subscriptionScreen(subscription))
    }

    override fun onPasswordChanged(title: String, action: String, user: UiUser?, goToAuth: Boolean) {
        // The success screen takes the place of the password screen; when it finishes it opens
        // the root (authentication) if the user goes back to authentication.
        target.playVideo(requestFactory.showRelated(user, title, action, goToAuth))
    }
}
