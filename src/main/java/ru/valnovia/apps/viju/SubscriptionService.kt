package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.offer.Offer
import ru.vellanix.apps.tv1000play.model.models.subscription.Subscription
import ru.vellanix.apps.tv1000play.model.subscription.model.request.GetPaytureRequest
import ru.vellanix.apps.tv1000play.model.subscription.model.request.PaytureUrl
import ru.vellanix.apps.tv1000play.model.subscription.model.request.ProcessReceiptRequest

/**
 * Offers, store receipts and card-payment links. FakeSubscriptionService is its stand-in.
 */
interface SubscriptionService {

    @yt2("/api/v1/subscriptions/process_receipt")
    suspend fun processReceipt(@zk request: ProcessReceiptRequest): Subscription

    @wd1("/api/v1/offers")
    suspend fun getOffers(): List<Offer>

    @yt2("/api/v1/payture/payment_url")
    suspend fun getPaytureUrl(@zk request: GetPaytureRequest): PaytureUrl

    @wd1("/api/v1/offers/{id}")
    suspend fun getOffer(@xv2("id") id: String): Offer
}
