package ru.valnovia.apps.viju

class ScopeLaunchAction(private val viewModel: VideoPlayerViewModel) :
    (VideoMoment) -> Unit {
    override operator fun invoke(momentSave: VideoMoment) {
        // Runs in viewModelScope, so the save is cancelled with the view model. Failures go to
        // MomentSaveErrorHandler.
        viewModel.viewModelScope.launch(
            MomentSaveErrorHandler(CoroutineExceptionHandler.Key, viewModel),
            block = SaveMomentCoroutine(
                viewModel = viewModel,
                momentSave = momentSave
            )
        )
    }
}
