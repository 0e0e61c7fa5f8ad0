package ru.valnovia.apps.viju

/**
 * Component of the Kinoms tape (moments feed). Registered under the PlayerSource key.
 */
interface KinomsTapeComponent : AppComponentBase {
    fun kinomsTapeViewModel(): KinomsTapeViewModel
    fun videoPlayer(): PlayerHandle
    fun tapeEvents(): TapeEventsNotifier
    /** The tab shell's controls: a fullscreen tape turns them dark. */
    fun fullscreenController(): MainView
}
