package ru.valnovia.apps.viju

/**
 * Component of the Kinoms tape (moments feed). Registered under the PlayerSource key.
 */
interface KinomsTapeComponent : AppComponentBase {
    fun kinomsTapeViewModel(): KinomsTapeViewModel
    fun videoPlayer(): PlayerHandle
    fun tapeEvents(): TapeEventsNotifier
    fun fullscreenController(): ResizableView
}
