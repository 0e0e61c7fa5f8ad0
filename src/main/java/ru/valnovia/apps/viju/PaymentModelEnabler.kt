/*
 * Returns a copy of the model with isEnabled flipped and leaves the original unchanged.
 */
package ru.valnovia.apps.viju

object PaymentModelEnabler : Function1<PaymentModel, PaymentModel> {
    override fun invoke(model: PaymentModel) = model.copy(isEnabled = !model.isEnabled)
}
