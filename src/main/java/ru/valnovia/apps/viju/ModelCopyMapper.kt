/*
 * Copies the payment state and replaces only its source with the stored one.
 */
package ru.valnovia.apps.viju

class ModelCopyMapper(
    private val source: PaymentSource
) : (PaymentModel.State) -> PaymentModel.State {

    override fun invoke(model: PaymentModel.State): PaymentModel.State = model.copy(source = source)
}
