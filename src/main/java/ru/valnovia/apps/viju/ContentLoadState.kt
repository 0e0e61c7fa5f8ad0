/*
 * A closed set of loading states: idle, loading, empty, and two error forms, of which only ERROR
 * carries a retry action.
 */
package ru.valnovia.apps.viju

sealed class ContentLoadState {

    object Idle : ContentLoadState()

    object Loading : ContentLoadState()

    data class ERROR(val message: String, val retryAction: RetryAction) : ContentLoadState()

    data class CODE_ERROR(val message: String) : ContentLoadState()

    object Empty : ContentLoadState()
}
