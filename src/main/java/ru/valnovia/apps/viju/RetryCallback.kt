/*
 * Sends the payment view model's retryEvent each time it is invoked.
 */
package ru.valnovia.apps.viju

class RetryCallback(
    val viewModel: PaymentMethodFragment
) : Function0<Unit> {
    
    override operator fun invoke() {
        viewModel.getViewModel().retryEvent.send()
    }
}
