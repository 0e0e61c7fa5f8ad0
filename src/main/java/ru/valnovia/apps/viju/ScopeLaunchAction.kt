/*
 * Saves a video moment by launching SaveMomentCoroutine in the view model's viewModelScope, so the
 * work is cancelled when the view model is cleared. A MomentSaveErrorHandler, built from
 * CoroutineExceptionHandler.Key and the view model, is added to the launch context. Every call
 * starts a new coroutine, with no deduplication.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment
import kotlinx.coroutines.CoroutineExceptionHandler
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ScopeLaunchAction(private val viewModel: VideoPlayerViewModel) :
    (VideoMoment) -> Unit {
    override operator fun invoke(momentSave: VideoMoment) {
        viewModel.viewModelScope.launch(
            MomentSaveErrorHandler(CoroutineExceptionHandler.Key, viewModel),
            block = SaveMomentCoroutine(
                viewModel = viewModel,
                momentSave = momentSave
            )
        )
    }
}
