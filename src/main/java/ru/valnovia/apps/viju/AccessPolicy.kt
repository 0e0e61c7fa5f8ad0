package ru.valnovia.apps.viju

/**
 * Whether the user may use the app without going through payment first.
 */
interface AccessPolicy {
    fun isGranted(): Boolean
}

/**
 * Access is granted to a user whose subscription, as loaded at startup, is active.
 */
class SubscriptionAccessPolicy(private val startupState: StartupState) : AccessPolicy {
    override fun isGranted(): Boolean =
        ContentMappersKt.subscriptionStatus(startupState.user) == SubscriptionStatus.ACTIVE
}
