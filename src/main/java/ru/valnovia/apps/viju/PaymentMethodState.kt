package ru.valnovia.apps.viju

/**
 * The payment method screen's state as its dialogs clear it (ClearStateAction): cleared, the
 * screen is back to its content.
 */
class PaymentMethodState(private val viewModel: OfferViewModel) {
    fun clear() = viewModel.loadState.post(LoadState.Content)
}

/** The payment method screen's state. */
val OfferViewModel.state: PaymentMethodState
    get() = PaymentMethodState(this)
