/*
 * Callback that clears the payment method view model's state when invoked.
 */
package ru.valnovia.apps.viju

class ClearStateAction(private val owner: PaymentMethodFragment): Function0<Unit> {
    override fun invoke() {
        owner.viewModel.state.clear()
    }
}
