package ru.valnovia.apps.viju

/**
 * Three singleton states, so a when over them needs no else branch.
 */
sealed class LoadState {
    object Loading : LoadState()
    object Content : LoadState()
    object Error : LoadState()
}
