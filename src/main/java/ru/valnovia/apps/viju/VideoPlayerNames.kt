package ru.valnovia.apps.viju

/** The full-screen player's view model, declared in FullScreenVideoPlayerViewModel.kt as [VideoPlayerViewModel]. */
typealias FullScreenVideoPlayerViewModel = VideoPlayerViewModel

/** The player's kind stored in the full-screen player's arguments (movie/serial, TV, TV time shift). */
typealias FullScreenVideoPlayerType = VideoPlayerType
