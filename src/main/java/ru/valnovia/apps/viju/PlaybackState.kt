/*
 * Closed set of four playback states, each a singleton UI state.
 */
package ru.valnovia.apps.viju

sealed class PlaybackState : UiState() {
    object LoadingState : PlaybackState()
    object PlayingState : PlaybackState()
    object PausedState : PlaybackState()
    object StoppedState : PlaybackState()
}
