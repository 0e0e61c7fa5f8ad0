/*
 * With an empty user id, stores the pending offer as the view model's subscription state and shows
 * onboarding. Otherwise it opens payment for that offer directly.
 */
package ru.valnovia.apps.viju

class UserLoginHandler3(
    val viewModel: MainViewModel,
    val pendingItem: SubscriptionOffer
) : Function1<UiUser, Unit> {
    override fun invoke(user: UiUser) {
        if (user.id.isEmpty()) {
            viewModel.subscriptionState = pendingItem
            viewModel.router.showOnboarding()
        } else {
            viewModel.router.showPayment(pendingItem)
        }
    }
}
