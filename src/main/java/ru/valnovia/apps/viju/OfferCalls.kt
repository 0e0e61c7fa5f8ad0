package ru.valnovia.apps.viju

/**
 * Keeps a bought [subscription] as the subscription of the user held in memory.
 */
fun UserDelegate.setSubscription(subscription: SubscriptionModel) = setPartnerState(subscription)

/**
 * The offer the offer screen is opened for.
 */
typealias PaymentOffer = SubscriptionOffer

/**
 * The store product an offer is bought as (the purchase's type).
 */
val OfferUi.type: String get() = platformSubscriptionId
