/*
 * Shows the already-paid choice dialog in the fragment's child fragment manager, with confirm
 * bound to the positive button and retry to the negative one.
 */
package ru.valnovia.apps.viju

class ShowDialogAction(private val fragment: PaymentMethodFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val onPopUpConfirm = ConfirmListener(fragment)
        val onRetry = RetryCallback(fragment)
        val instance = AlreadyPaidMessages().apply {
            onPositiveClick = onPopUpConfirm
            onNegativeClick = onRetry
        }
        instance.showChoice(fragment.childFragmentManager)
    }
}
