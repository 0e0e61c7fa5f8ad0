/*
 * Closed set of five stateless UI states: idle, initial, loading, retry and empty.
 */
package ru.valnovia.apps.viju

sealed class UiState3 {
    object Idle : UiState3()
    object Initial : UiState3()
    object Loading : UiState3()
    object Retry : UiState3()
    object Empty : UiState3()
}
