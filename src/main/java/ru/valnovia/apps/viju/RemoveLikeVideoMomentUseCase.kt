package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMomentReaction

/** Takes the user's like back from a moment: the reaction is cancelled. */
class RemoveLikeVideoMomentUseCase(private val api: MainPageApi) : StringSuspendAction2 {
    override suspend fun execute(Value: String) {
        api.rateMoment(Value, VideoMomentReaction.CANCEL.value)
    }
}
