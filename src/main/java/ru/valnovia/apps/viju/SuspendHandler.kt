/*
 * A contract for the suspending handling of one subscription entity.
 */
package ru.valnovia.apps.viju

interface SuspendHandler {
    suspend fun handle(subscriptionEntity: SubscriptionEntity)
}
