/*
 * When invoked, clears the payment session held by the given fragment's view model.
 */
package ru.valnovia.apps.viju

/**
 * Очистить сессию
 */
class ClearSessionAction(
    private val session: PaymentMethodFragment
) : Function0<Unit> {
    override fun invoke() {
        session.viewModel.paymentSession.clearSession()
    }
}
