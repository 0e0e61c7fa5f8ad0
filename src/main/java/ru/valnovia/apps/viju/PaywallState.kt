package ru.valnovia.apps.viju

/**
 * The state of the subscription offer (paywall) in front of the content for a user, as the content
 * card reads it: while the offer stands ([Active], [Pending], [Inactive]) the card's button offers the
 * subscription; [NotFound] means no offer stands in front of the content, so the button plays it.
 */
enum class PaywallState {
    /** The user has no subscription: the offer stands. */
    Active,

    /** The user is not known yet (no user id, not signed in): the offer stands. */
    Pending,

    /** The user's subscription has expired: the offer stands again. */
    Inactive,

    /** The user's subscription is active: no offer stands in front of the content. */
    NotFound;
}

/**
 * The paywall state for this user, from [ContentMappersKt.subscriptionStatus]: only an active
 * subscription lifts the paywall.
 */
fun UiUser.toSubscriptionStatus(): PaywallState = ContentMappersKt.subscriptionStatus(this).toPaywallState()

/** The paywall state of a subscription status: only an active subscription lifts the paywall. */
fun SubscriptionStatus.toPaywallState(): PaywallState = when (this) {
    SubscriptionStatus.ACTIVE -> PaywallState.NotFound
    SubscriptionStatus.EXPIRED -> PaywallState.Inactive
    SubscriptionStatus.NO_SUBSCRIBER -> PaywallState.Active
    SubscriptionStatus.UNKNOWN -> PaywallState.Pending
}
