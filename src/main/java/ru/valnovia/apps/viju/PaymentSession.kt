package ru.valnovia.apps.viju

/**
 * The payment method screen's session as ClearSessionAction clears it: the way to pay that was
 * chosen. Cleared, no way to pay is chosen, so continuing does nothing until one is chosen again.
 */
class PaymentSession(private val viewModel: OfferViewModel) {
    fun clearSession() = viewModel.setSelection(PaymentType.Idle)
}

/** The payment method screen's session. */
val OfferViewModel.paymentSession: PaymentSession
    get() = PaymentSession(this)
