package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sends the moment's like state after the tape's optimistic toggle: a like is added
 * (addLikeVideoMomentUseCase, the view model's resumeController) or taken back
 * (removeLikeVideoMomentUseCase, its loadingVisibility). A failure goes to LikeErrorHandler.
 */
class LikeBlock(
    private val moment: TapeMoment,
    private val viewModel: KinomsTapeViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (moment.isLiked) {
            viewModel.resumeController.loadData(moment.id)
        } else {
            viewModel.loadingVisibility.execute(moment.id)
        }
    }
}

/**
 * Sends the moment's dislike state after the tape's optimistic toggle (setDislikeUseCase, the view
 * model's itemFactory). A failure goes to DislikeErrorHandler.
 */
class DislikeBlock(
    private val viewModel: KinomsTapeViewModel,
    private val moment: TapeMoment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.itemFactory.execute(moment.id, moment.isDisliked)
    }
}
