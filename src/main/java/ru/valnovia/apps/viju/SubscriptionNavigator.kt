package ru.valnovia.apps.viju

/**
 * Where the subscription info screen leads: back to the screen before it, or to the place the
 * subscription is managed (the store or website of its [AuthProvider]).
 */
interface SubscriptionNavigator {
    fun back()

    fun openSubscriptionManagement(provider: AuthProvider)
}
