package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

/**
 * The save of a moment the backend has created (saveMomentCoroutine, which takes the moment as
 * the UI model).
 */
class SaveMomentCoroutine(
    private val viewModel: VideoPlayerViewModel,
    private val momentSave: VideoMoment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        saveMomentCoroutine(viewModel, momentSave.toMomentDto())
    }
}
