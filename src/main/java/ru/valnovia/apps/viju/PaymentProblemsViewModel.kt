/*
 * Exposes a Boolean visibility channel as a flow and records the PAYMENT_PROBLEMS analytics event
 * once, at construction.
 */
package ru.valnovia.apps.viju

class PaymentProblemsViewModel(
        @JvmField val store: Analytics2,
        private val paymentInfo: TapeItemTarget,
) : ViewModelOwner() {

    private val visibilityChannel = createChannel<Boolean>()
    val visibilityFlow = visibilityChannel.asFlow()

    init {
        store += AnalyticsEvents.PAYMENT_PROBLEMS
    }
}
