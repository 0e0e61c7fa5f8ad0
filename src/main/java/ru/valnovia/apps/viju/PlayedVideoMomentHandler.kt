/*
 * A callback object that passes each UiVideoMoment on to MainViewModel.playedVideoMoment.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.UiVideoMoment

class PlayedVideoMomentHandler(private val viewModel: MainViewModel) : (UiVideoMoment) -> Unit {
    override fun invoke(videoMoment: UiVideoMoment) {
        viewModel.playedVideoMoment(videoMoment)
    }
}
