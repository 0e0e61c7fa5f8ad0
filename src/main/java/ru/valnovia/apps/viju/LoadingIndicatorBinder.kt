/*
 * Forwards each loading flag to the manage-subscription button's loading state in the bottom
 * sheet.
 */
package ru.valnovia.apps.viju

internal class LoadingIndicatorBinder(private val host: PaymentProblemsBottomSheet) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        host.binding.buttonManageSubscription.setLoading(isLoading)
    }
}
