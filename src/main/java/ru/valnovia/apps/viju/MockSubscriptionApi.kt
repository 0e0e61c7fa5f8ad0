package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.emptyFlow
import ru.vellanix.apps.tv1000play.model.models.subscription.Subscription

/**
 * The subscription API of a mock build: no request is made, so no purchase yields a subscription,
 * and adding titles to the collection does nothing.
 */
class MockSubscriptionApi : SubscriptionApi {
    override fun fetchSubscription(subscriptionId: String, purchaseToken: String): SuspendingSource<Subscription> = emptyFlow()

    override suspend fun addVideos(videos: List<VideoContent>) {
    }
}
