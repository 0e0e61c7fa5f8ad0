package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Path

/**
 * The payment link of an offer, for OfferRepository (a Flow through FlowCallAdapterFactory); the
 * body is the link as a JSON string.
 */
interface OfferApi {

    @GET("/api/v1/offers/{id}/payment_link")
    fun getOfferLink(@Path("id") offerId: String, @Query("payment_method_id") paymentMethodId: String?): Flow<String>
}
