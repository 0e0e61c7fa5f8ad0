package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.subscription.Subscription

/**
 * What SubscriptionRepository and the collection use case ask of the subscription side: the
 * subscription a store purchase bought, and adding titles to the user's collection.
 */
interface SubscriptionApi {

    fun fetchSubscription(subscriptionId: String, purchaseToken: String): SuspendingSource<Subscription>

    suspend fun addVideos(videos: List<VideoContent>)
}
