package ru.valnovia.apps.viju

/**
 * The confirmation of the already-paid dialog of the payment method screen: the offer is paid, so
 * the screen is left.
 */
class ConfirmListener(private val fragment: PaymentMethodFragment) : () -> Unit {
    override fun invoke() {
        getRouter(fragment).exit()
    }
}

/**
 * The view model of the payment method screen, as its dialogs reach it.
 */
fun PaymentMethodFragment.getViewModel(): OfferViewModel = viewModel

/**
 * The payment's retry asked for from the already-paid dialog.
 */
val OfferViewModel.retryEvent: RetryEvent get() = RetryEvent(this)

/**
 * A retry of the offer's purchase: the view model buys the offer again with the store's purchases
 * (OfferViewModel.updateItems), so that a purchase already paid gives its subscription.
 */
class RetryEvent(private val viewModel: OfferViewModel) {
    fun send() {
        viewModel.updateItems(emptyList())
    }
}
