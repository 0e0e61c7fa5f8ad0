package ru.valnovia.apps.viju

/**
 * Sealed, so when over it is exhaustive; every state is a singleton.
 */
sealed class ViewState {
    object Idle : ViewState()
    object Success : ViewState()
    object Loading : ViewState()
    object Empty : ViewState()
    object Error : ViewState()
}
