package ru.valnovia.apps.viju

/**
 * The user's subscription state under the names the subscription check (UserDelegateImpl) uses:
 * only [SUBSCRIBED] is a subscribed user, the others need a subscription.
 */
enum class UserSubscriptionStatus {
    WAS_SUBSCRIBED,
    /** A subscription the user cancelled; [UiUser] carries no such state, so no user maps to it. */
    CANCELED,
    NOT_SUBSCRIBED,
    SUBSCRIBED;
}

/**
 * [UiUser.subscriptionStatus] in the check's terms: an active subscription is [UserSubscriptionStatus.SUBSCRIBED],
 * an expired one [UserSubscriptionStatus.WAS_SUBSCRIBED], and a user with none, or with no id
 * (not signed in), [UserSubscriptionStatus.NOT_SUBSCRIBED].
 */
val UiUser.userSubscriptionStatus: UserSubscriptionStatus
    get() = when (ContentMappersKt.subscriptionStatus(this)) {
        SubscriptionStatus.ACTIVE -> UserSubscriptionStatus.SUBSCRIBED
        SubscriptionStatus.EXPIRED -> UserSubscriptionStatus.WAS_SUBSCRIBED
        SubscriptionStatus.NO_SUBSCRIBER, SubscriptionStatus.UNKNOWN -> UserSubscriptionStatus.NOT_SUBSCRIBED
    }
