package ru.valnovia.apps.viju

/**
 * State of the main screen; MainStateRenderer shows exactly one area for each.
 */
sealed class MainScreenState {
    object Loading : MainScreenState()
    object Content : MainScreenState()
    object Empty : MainScreenState()
    data class Error(val message: String) : MainScreenState()
}
