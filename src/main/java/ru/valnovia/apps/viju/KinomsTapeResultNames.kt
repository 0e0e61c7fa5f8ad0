package ru.valnovia.apps.viju

/*
 * The Kinoms tape view model's state under the names the tape's result handlers
 * (FragmentResultListener, PendingMovieResultHandler) use.
 */

/** The tape's page loaded up to. */
var KinomsTapeViewModel.pageNumber: Int
    get() = currentPage
    set(value) {
        currentPage = value
    }

/** A return from another screen asked for the pending moment to be checked again. */
var KinomsTapeViewModel.isRefreshing: Boolean
    get() = pendingRestore
    set(value) {
        pendingRestore = value
    }

/** The pending like toggle, which a failed or refused action restores. */
var KinomsTapeViewModel.hasError: Boolean
    get() = pendingLikeToggle
    set(value) {
        pendingLikeToggle = value
    }

/**
 * Checks the user's access to [moment]'s content again: the content opens once the user has it,
 * the subscription offers show otherwise.
 */
fun KinomsTapeViewModel.observeSubscription(moment: TapeMoment) = onWatchContentClick(moment)

/** The collection, like and dislike toggles that wait for a login. */
val KinomsTapeViewModel.collectionActions: PendingToggles
    get() = PendingToggles(this)

class PendingToggles(private val viewModel: KinomsTapeViewModel) {
    /** No toggle waits any more. */
    fun clear() {
        viewModel.pendingFavoriteToggle = false
        viewModel.pendingLikeToggle = false
        viewModel.pendingDislikeToggle = false
    }
}
