/*
 * Forwards a video moment to MainViewModel.videoMomentAction and returns nothing.
 */
package ru.valnovia.apps.viju

class VideoMomentActionFunction2(private val `receiver`: MainViewModel) : (UiVideoMoment) -> Unit {
    override fun invoke(p1: UiVideoMoment): Unit = receiver.videoMomentAction(p1)
}
