/*
 * Declares four subscription HTTP calls as Retrofit suspend functions. Two GETs read offers,
 * either all of them or one by id. Two POSTs send a request object as the body. Each call suspends
 * until the response body is converted, and an unsuccessful response throws instead of returning.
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
 * The subscription endpoints as SubscriptionNetworkDataSourceImpl calls them: the same paths as
 * SubscriptionService.
 */
interface SubscriptionDataSource {

    @GET("/api/v1/offers")
    suspend fun getAllOffers(): List<Offer>

    /**
     * {id} is filled from offerId, so getOffer("42") requests /api/v1/offers/42.
     */
    @GET("/api/v1/offers/{id}")
    suspend fun getOffer(@Path("id") offerId: String): Offer

    @POST("/api/v1/subscriptions/process_receipt")
    suspend fun sendReceipt(@Body request: ProcessReceiptRequest): Subscription

    @POST("/api/v1/payture/payment_url")
    suspend fun getPayture(@Body request: GetPaytureRequest): PaytureUrl
}
