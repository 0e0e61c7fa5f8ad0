package ru.valnovia.apps.viju

/*
 * The full-screen player's screen and view model under the names its first listeners use.
 */

/** The player's view model, as the quiz banner's visibility listener reads it. */
typealias FullScreenVideoPlayerSource = VideoPlayerViewModel

/** The screen that shows the program on air (its current program view). */
typealias CurrentProgramHolder = FullScreenVideoPlayerFragment
