/*
 * Each call runs owner.update with a new ModelCopyMapper built from scope.
 */
package ru.valnovia.apps.viju

class ResetAndAttachLambda(private val owner: PaymentModel, private val scope: MapperScope): () -> Unit {
    override fun invoke() { owner.update(ModelCopyMapper(scope)) }
}
