package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.core.videoplayer.api.VideoPlayerView

/*
 * The names FullScreenVideoPlayerFragment reads on its component (PlayerDependencies2).
 */

/** The screen's view model, handed to the ViewModelProvider. */
fun PlayerDependencies2.provideViewModelCreator(): VideoPlayerViewModel = navigator

/** Sets the player the view shows (the view's videoPlayerDelegate). */
fun VideoPlayerView.setVideoPlayerDelegate(delegate: PlayerHandle?) {
    videoPlayerDelegate = delegate
}

/** The player the screen's view shows: the view model's own player. */
fun PlayerDependencies2.provideDelegate(): PlayerHandle = navigator.videoPlayer
