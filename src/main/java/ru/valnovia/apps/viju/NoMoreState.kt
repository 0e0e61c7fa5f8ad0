package ru.valnovia.apps.viju

/**
 * State of a playlist page: loading, its content, or an error.
 */
sealed class NoMoreState {
    object Loading : NoMoreState()
    object Content : NoMoreState()
    object Error : NoMoreState()
}
