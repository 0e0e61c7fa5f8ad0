/*
 * Suspends for the given milliseconds, then makes the view model load the current program;
 * cancelling during the wait skips the load.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.delay

suspend fun LoadNextProgramTimerJob(it: Long, viewModel: FullScreenVideoPlayerViewModel) {
    delay(it)
    viewModel.loadCurrentProgram()
}
