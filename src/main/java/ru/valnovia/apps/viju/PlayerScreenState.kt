package ru.valnovia.apps.viju

/**
 * State of the full-screen player screen.
 */
sealed class PlayerScreenState {
    object Loading : PlayerScreenState()
    object Content : PlayerScreenState()
    object Error : PlayerScreenState()
}
