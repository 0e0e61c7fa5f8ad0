package ru.valnovia.apps.viju

/**
 * Objects without data, so states compare by identity and are matched with is.
 */
sealed class ContentState {
    object Empty : ContentState()
    object Offline : ContentState()
    object Idle : ContentState()
    object Loading : ContentState()
    object Success : ContentState()
    object Error : ContentState()
}
