/*
 * Re-tints both payment cells on each selection and passes true only to the cell that matches the
 * chosen PaymentType. Any other type clears both cells.
 */
package ru.valnovia.apps.viju

class PaymentMethodSelectedAction(private val fragment: PaymentMethodFragment) : Function1<PaymentType, Unit> {
    override fun invoke(type: PaymentType) {
        with(fragment.binding) {
            fragment.applyTint(cellBankCard, checkCard, type == PaymentType.Card)
            fragment.applyTint(cellStore, checkStore, type == PaymentType.Store)
        }
    }
}
