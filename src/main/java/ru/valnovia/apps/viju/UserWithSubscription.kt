package ru.valnovia.apps.viju

/**
 * A stored user together with the subscription whose userId points at it, if any.
 */
data class UserWithSubscription(
    val user: UserEntity,
    val subscription: SubscriptionEntity?
)
