/*
 * Contract for a video player view: reports the video frame's size and sets resize mode, scale,
 * buffering indicator, ad group markers and the controller's visibility, auto-show and
 * hide-on-touch.
 */
package ru.valnovia.apps.viju

interface VideoPlayerView2 {
    val widthVideoFrame: Int
    fun setResizeMode(scaleMode: ScaleMode)
    fun setShowBuffering(bufferingIndicatorMode: BufferingIndicatorMode)
    fun setVisibleController(visible: Boolean)
    fun setScale(scale: Float)

    fun setControllerVisibilityListener(listener: (Boolean) -> Unit)
    val heightVideoFrame: Int
    fun setEnableAdGroupMarkers(enable: Boolean)
    fun setControllerAutoShow(enable: Boolean)
    fun setControllerHideOnTouch(enable: Boolean)
}
