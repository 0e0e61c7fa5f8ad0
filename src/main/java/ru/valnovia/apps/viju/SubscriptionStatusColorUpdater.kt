/*
 * Colors the account screen's subscription status text, using appColor when the subscription is
 * active and decorationColor otherwise, resolved from the view's context.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.feature.mobile.account.databinding.AccountFragmentLayoutBinding

class SubscriptionStatusColorUpdater(
    private val owner: AccountFragment
) : (Boolean) -> Unit {
    override operator fun invoke(isSubscriptionActive: Boolean) {
        val binding: AccountFragmentLayoutBinding = owner.binding
        val context = binding.subscriptionStatus.context
        val color = context.getColorInt(if (isSubscriptionActive) R.attr.appColor else R.attr.decorationColor)
        binding.subscriptionStatus.setTextColor(color)
    }
}
