package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The Kinoms tape as its rows' player callbacks (PlayerCallbacksAdapter) name it.
 */
interface KinomsTape {

    /** What a row of the tape tells the screen: its buttons, its playback, its recycling. */
    interface KinomsTapeCallback {
        fun onPlayClick(video: UiVideoMoment)
        fun onInfoClick(video: UiVideoMoment)
        fun onPosterClick(video: UiVideoMoment)
        fun onShareClick(video: UiVideoMoment)
        fun onRatingClick(video: UiVideoMoment, pageNumber: Int)
        fun onMyCollectionClick(video: UiVideoMoment)
        fun onWatchProgress(video: UiVideoMoment, progress: Long, checkSeek: Boolean)
        fun onRetryClick()
        fun getScaleMode(): ScaleMode?
        fun onItemRecycled(video: UiVideoMoment)
    }
}

/*
 * The Kinoms tape view model's actions under the names the row callbacks use.
 */

/** Opens the card of the content [moment] comes from. */
fun KinomsTapeViewModel.openItem(moment: TapeMoment) = onShow(moment)

/** Checks the user's access to [moment]'s content: it opens once the user has it. */
fun KinomsTapeViewModel.refreshSubscription(moment: TapeMoment) = onWatchContentClick(moment)

/** Takes the content [moment] comes from out of the user's collection, when it is in it. */
fun KinomsTapeViewModel.removeFromCollection(moment: TapeMoment) {
    if (moment.contentInUserCollection) {
        onFavoriteClick(moment)
    }
}

/** Switches the tape between its two resize modes. */
fun KinomsTapeViewModel.toggleResizeMode(moment: TapeMoment) = onToggleContentScale(moment)

/** [moment] played up to [progress] ms; [isEnded] moves the tape on to the next moment. */
fun KinomsTapeViewModel.onWatchProgress(moment: TapeMoment, progress: Long, isEnded: Boolean) =
    onResume(moment, progress, isEnded)

/** Reports the play or pause of [moment] that is still to be reported. */
fun KinomsTapeViewModel.showPendingAlert(moment: TapeMoment) = trackPlayStateChange(moment)

/** The moment an action waits on. */
var KinomsTapeViewModel.pendingMoment: TapeMoment?
    get() = openData
    set(value) {
        openData = value
    }

/** The position the tape goes back to with the next loading state. */
var KinomsTapeViewModel.pendingPage: Int?
    get() = pendingPosition
    set(value) {
        pendingPosition = value
    }

/** A like that waits to be sent. */
var KinomsTapeViewModel.pendingRating: Boolean
    get() = pendingLikeToggle
    set(value) {
        pendingLikeToggle = value
    }

/**
 * Sends the like of [moment] that waits: the like toggles at once for a signed-in user, and waits
 * for the login otherwise.
 */
fun KinomsTapeViewModel.requestRating(moment: TapeMoment) {
    pendingRating = false
    onLikeClick(moment)
}

/** Reloads the tape from its first page. */
val KinomsTapeViewModel.reloadTask: ReloadTask
    get() = ReloadTask(this)

class ReloadTask(private val viewModel: KinomsTapeViewModel) {
    fun start(scope: CoroutineScope): Job = scope.launch { viewModel.refresh() }
}
