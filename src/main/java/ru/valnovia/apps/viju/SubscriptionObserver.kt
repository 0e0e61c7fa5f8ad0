package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Told when the user's subscription changes (a purchase on the offer screen).
 */
interface SubscriptionObserver {
    fun onSubscriptionChanged(subscription: SubscriptionModel)
}

/**
 * The latest subscription bought in this process, for the screens that follow it; null until one
 * is bought.
 */
class SubscriptionUpdates : SubscriptionObserver {
    private val mutableSubscription = MutableStateFlow<SubscriptionModel?>(null)

    val subscription: StateFlow<SubscriptionModel?> = mutableSubscription.asStateFlow()

    override fun onSubscriptionChanged(subscription: SubscriptionModel) {
        mutableSubscription.value = subscription
    }
}

/**
 * The subscription bought on the payment method screen: [updates] keep it, and the offer screens'
 * [navigator] opens its success screen.
 */
class SubscriptionSuccessOpener(
    private val updates: SubscriptionObserver,
    private val navigator: PurchaseNavigator,
) : SubscriptionObserver {
    override fun onSubscriptionChanged(subscription: SubscriptionModel) {
        updates.onSubscriptionChanged(subscription)
        navigator.onItemRemoved(subscription)
    }
}
