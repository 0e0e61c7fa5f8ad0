/*
 * Serves as a failure callback: it ignores a CancellationException as ordinary cancellation and
 * switches the owner's state to Retry for any other error.
 */
package ru.valnovia.apps.viju

import java.util.concurrent.CancellationException

internal class CancellationHandler3(private val owner: EpisodeSelectorViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        when (p1) {
            is CancellationException -> Unit
            else -> owner.stateSource.value = UiState3.Retry
        }
    }
}
