/*
 * Supplies a factory and a fixed tag for the payment problems bottom sheet. Each factory call
 * builds a new sheet instance.
 */
package ru.valnovia.apps.viju

class PaymentProblemsBottomSheetProvider : FragmentProvider<PaymentProblemsBottomSheet> {
    override val factory: Function0<PaymentProblemsBottomSheet> = PaymentProblemsFactory
    override val tag: String
        get() = "PaymentProblemsBottomSheetDialogFragment"

    object PaymentProblemsFactory : Function0<PaymentProblemsBottomSheet> {
        override fun invoke() = PaymentProblemsBottomSheet() // constructor
    }
}
