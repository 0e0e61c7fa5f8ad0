/*
 * Provides a source for one profile's subscription by id, whose value may be null.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.subscription.Subscription

interface SubscriptionSource {
    fun getSubscription(profileId: String, subscriptionId: String): SuspendingSource<Subscription?>
}
