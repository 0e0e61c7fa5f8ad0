package ru.valnovia.apps.viju

// Switches the owner's load state to content
class SetStateLambda(
    private val owner: PaymentMethodFragment,
): () -> Unit {
    /**
     * Each invocation posts Content again, so repeated calls are harmless.
     */
    override fun invoke() {
        owner.viewModel.loadState.post(LoadState.Content)
    }
}
