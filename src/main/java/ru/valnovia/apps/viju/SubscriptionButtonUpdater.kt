/*
 * Recomputes the subscription button's text and visibility each time a user value arrives.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.AuthProvider.GoogleProvider
import ru.valnovia.apps.viju.AuthProvider.PaytureProvider

class SubscriptionButtonUpdater(
    private val viewModel: SubscriptionViewModel,
    private val state: ContentDetails
) : Function1<UiUser, Unit> {
    override fun invoke(user: UiUser) {
        // Google and Payture providers get the manage-subscription text, and any other provider
        // gets an empty string.
        viewModel.buttonTextState.send(when (state.authProvider) {
            AuthProvider.GoogleProvider, AuthProvider.PaytureProvider ->
                viewModel.resources.getString(R.string.subscription__manage_subscription)
            else -> ""
        })
        // The button shows for non-guests unless the provider is Apple and the content is paid.
        // For example, a paid Apple item hides it, while an unpaid Apple item shows it.
        val isApple = state.authProvider == AuthProvider.AppleProvider
        viewModel.buttonVisibleState.send((!isApple || !state.isPaid) && user.type != UserType.GUEST)
    }
}
