/*
 * Closed set of screen states, in which only Error carries data: a message string.
 */
package ru.valnovia.apps.viju

sealed class ScreenState {
    object Loading : ScreenState()
    data class Error(val msg: String) : ScreenState()
    object Empty : ScreenState()
    object Content : ScreenState()
}
