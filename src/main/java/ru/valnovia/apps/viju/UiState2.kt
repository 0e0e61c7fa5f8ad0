/*
 * Screen states: an error carrying a message, loading, or empty.
 */
package ru.valnovia.apps.viju

sealed class UiState2 {

    class ErrorState(val msg: String) : UiState2()

    object LoadingState : UiState2()
    object EmptyState : UiState2()

}
