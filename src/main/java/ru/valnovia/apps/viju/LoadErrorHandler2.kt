/*
 * Error callback that ignores the throwable and sends LoadState.Error to the view model's UI
 * events.
 */
package ru.valnovia.apps.viju

internal class LoadErrorHandler2(private val viewModel: OfferInfoViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.uiEvents.send(LoadState.Error)
    }
}
