package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMomentReaction

/**
 * Sets or takes back the user's dislike of a moment straight through the moments API: a dislike
 * reaction, or its cancel. Stands in for SetDislikeUseCaseImpl while its repository call
 * (ContentRepository3.setDislike) does not exist.
 */
class MomentDislikeUseCase(private val api: MainPageApi) : SetDislikeUseCase {
    override suspend fun execute(contentId: String, isDislike: Boolean) {
        api.rateMoment(contentId, (if (isDislike) VideoMomentReaction.DISLIKE else VideoMomentReaction.CANCEL).value)
    }
}
