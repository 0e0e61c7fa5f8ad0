/*
 * Ignores the Throwable's details and sends LoadState.Error on the owner's errorEvents.
 */
package ru.valnovia.apps.viju

class ErrorEventHandler(private val owner: PaymentMethodFragment) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        owner.viewModel.errorEvents.send(LoadState.Error)
    }
}
