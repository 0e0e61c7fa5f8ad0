/*
 * Handles a user update by resuming pending navigation on the main view model. A pending watch
 * item survives only when the user has a uid and an active subscription. A pending subscription
 * state survives only when the status is neither active nor unknown. Whatever survives is opened,
 * then both pending values are cleared and the new status is published.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.UiUser as User

class UserStateHandler(private val viewModel: MainViewModel) : (User) -> Unit {
    override fun invoke(user: User) {
        if (user.uid.isEmpty() || user.subscriptionStatus != SubscriptionStatus.ACTIVE) {
            viewModel.watchingItem = null
        }
        if (user.subscriptionStatus == SubscriptionStatus.ACTIVE || user.subscriptionStatus == SubscriptionStatus.UNKNOWN) {
            viewModel.subscriptionState = null
        }
        viewModel.watchingItem?.apply(viewModel::openWatchingItem)
        viewModel.subscriptionState?.apply(viewModel.navigator::open)
        viewModel.watchingItem = null
        viewModel.subscriptionState = null
        viewModel.subscriptionStatusState.set(user.subscriptionStatus)
    }
}
