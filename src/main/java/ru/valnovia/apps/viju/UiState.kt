/*
 * Closed set of screen states: empty, content, loading, or an error with a message, which prints
 * as ERROR(msg=...).
 */
package ru.valnovia.apps.viju

sealed class UiState {
    object EmptyState : UiState()
    object ContentState : UiState()
    object LoadingState : UiState()
    data class ErrorState(val message: String) : UiState() {
        override fun toString(): String = "ERROR(msg=$message)"
    }
}
