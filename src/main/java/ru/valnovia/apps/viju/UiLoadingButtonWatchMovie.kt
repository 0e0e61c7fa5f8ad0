/*
 * Immutable pair of a loading flag and an Int position; equality compares both.
 */
package ru.valnovia.apps.viju

data class UiLoadingButtonWatchMovie(val isLoading: Boolean, val position: Int) {

    override fun toString(): String {
        return "UiLoadingButtonWatchMovie(isLoading=$isLoading, position=$position)"
    }
}
