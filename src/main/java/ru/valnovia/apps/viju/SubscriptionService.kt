/*
 * Declares Retrofit suspend calls for offers, store receipts and Payture payment links. They use
 * the same paths as SubscriptionDataSource, under other method names and in another order.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.offer.Offer
import ru.vellanix.apps.tv1000play.model.models.subscription.Subscription
import ru.vellanix.apps.tv1000play.model.subscription.model.request.GetPaytureRequest
import ru.vellanix.apps.tv1000play.model.subscription.model.request.PaytureUrl
import ru.vellanix.apps.tv1000play.model.subscription.model.request.ProcessReceiptRequest
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Body
import retrofit2.http.Path

/**
 * Offers, store receipts and card-payment links. FakeSubscriptionService is its stand-in.
 */
interface SubscriptionService {

    /**
     * The receipt goes in the body, and the reply is read as the Subscription it produced.
     */
    @POST("/api/v1/subscriptions/process_receipt")
    suspend fun processReceipt(@Body request: ProcessReceiptRequest): Subscription

    @GET("/api/v1/offers")
    suspend fun getOffers(): List<Offer>

    @POST("/api/v1/payture/payment_url")
    suspend fun getPaytureUrl(@Body request: GetPaytureRequest): PaytureUrl

    /**
     * {id} is taken from [id], for example /api/v1/offers/42.
     */
    @GET("/api/v1/offers/{id}")
    suspend fun getOffer(@Path("id") id: String): Offer
}
