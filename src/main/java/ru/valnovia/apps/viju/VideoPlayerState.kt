package ru.valnovia.apps.viju

/**
 * The full-screen player's screen states under the names the moment-saving helpers post them by.
 */
object VideoPlayerState {
    /** A moment was saved: the screen shows its content again. */
    val Saved: PlayerScreenState
        get() = PlayerScreenState.Content
}
