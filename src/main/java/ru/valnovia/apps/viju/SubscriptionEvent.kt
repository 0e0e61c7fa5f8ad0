package ru.valnovia.apps.viju

/**
 * A subscription was bought on the offer screen.
 */
object SubscriptionEvent : BaseEvent(
    name = "Subscription_purchased",
    from = "Payment"
)
