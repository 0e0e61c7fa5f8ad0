package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.offer.Offer
import ru.vellanix.apps.tv1000play.model.models.subscription.Subscription
import ru.vellanix.apps.tv1000play.model.subscription.model.request.GetPaytureRequest
import ru.vellanix.apps.tv1000play.model.subscription.model.request.PaytureUrl
import ru.vellanix.apps.tv1000play.model.subscription.model.request.ProcessReceiptRequest

/**
 * The subscription endpoints as SubscriptionNetworkDataSourceImpl calls them: the same paths as
 * SubscriptionService.
 */
interface SubscriptionDataSource {

    @wd1("/api/v1/offers")
    suspend fun getAllOffers(): List<Offer>

    @wd1("/api/v1/offers/{id}")
    suspend fun getOffer(@xv2("id") offerId: String): Offer

    @yt2("/api/v1/subscriptions/process_receipt")
    suspend fun sendReceipt(@zk request: ProcessReceiptRequest): Subscription

    @yt2("/api/v1/payture/payment_url")
    suspend fun getPayture(@zk request: GetPaytureRequest): PaytureUrl
}
