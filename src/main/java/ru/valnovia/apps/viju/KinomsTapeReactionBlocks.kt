package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sends the moment's like state after the tape's optimistic toggle (LikeActionCoroutine). A
 * failure goes to LikeErrorHandler.
 */
class LikeBlock(
    private val moment: TapeMoment,
    private val viewModel: KinomsTapeViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LikeActionCoroutine(moment, viewModel)()
    }
}

/**
 * Sends the moment's dislike state after the tape's optimistic toggle (dislikeItem). A failure
 * goes to DislikeErrorHandler.
 */
class DislikeBlock(
    private val viewModel: KinomsTapeViewModel,
    private val moment: TapeMoment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dislikeItem(moment)
    }
}
