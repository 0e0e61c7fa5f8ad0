package ru.valnovia.apps.viju

/**
 * Attributes of the video player view. Index 5 is the class name of the view provider; the player
 * attributes before it are read by the provider's own player view.
 */
object VideoPlayerStyleable {
    val attrs: IntArray
        get() = R.styleable.VideoPlayerView
}
