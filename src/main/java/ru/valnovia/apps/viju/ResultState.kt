/*
 * Closed set of load outcomes: loading, empty, or an error with a message and a fatality flag.
 */
package ru.valnovia.apps.viju

sealed class ResultState {
    object Loading : ResultState()
    object Empty : ResultState()
    class Error(val msg: String, val isFatal: Boolean) : ResultState()
}
