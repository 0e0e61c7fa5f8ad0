/*
 * Function object that forwards each UiVideoMoment to the view model's videoMomentAction.
 */
package ru.valnovia.apps.viju

class VideoMomentActionFunction(private val viewModel: MainViewModel) : (UiVideoMoment) -> Unit {
    override fun invoke(p1: UiVideoMoment) {
        viewModel.videoMomentAction(p1)
    }
}
