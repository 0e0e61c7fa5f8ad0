package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Runs a tape action for a logged-in user. A guest is sent to login instead, and the moment and
 * the kind of action (like or dislike) are kept so the action can be repeated for this moment
 * once login completes - as onFavoriteClick does for the favorite toggle.
 */
class AuthorizedActionCallback(
    private val action: () -> Unit,
    private val viewModel: KinomsTapeViewModel,
    private val moment: TapeMoment,
    private val isLike: Boolean,
    private val isDislike: Boolean,
) : (Boolean) -> Unit {
    override fun invoke(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            action()
        } else {
            viewModel.navigation.openLogin()
            viewModel.openData = moment
            viewModel.pendingLikeToggle = isLike
            viewModel.pendingDislikeToggle = isDislike
        }
    }
}

/**
 * Rolls back a failed dislike request: the dislike is toggled back and the like the moment had
 * before the click ([wasLiked]) is restored.
 */
class DislikeErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val moment: TapeMoment,
    private val viewModel: KinomsTapeViewModel,
    private val wasLiked: Boolean,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.setDisliked(moment, !moment.isDisliked)
        viewModel.setLiked(moment, wasLiked)
    }
}

/**
 * Rolls back a failed like request: the like is toggled back and the dislike the moment had
 * before the click is restored (NotifyingExceptionHandler).
 */
typealias LikeErrorHandler = NotifyingExceptionHandler
