/*
 * Looks up one subscription by id and purchase token through the API, running the resulting flow
 * on the scheduler's background context.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.subscription.Subscription

class SubscriptionRepository(val api: SubscriptionApi, val scheduler: DualSource) :
    SubscriptionSource {
    override fun getSubscription(subscriptionId: String, purchaseToken: String): SuspendingSource<Subscription> {
        return FlowOps.runOn(api.fetchSubscription(subscriptionId, purchaseToken), scheduler.background())
    }
}
