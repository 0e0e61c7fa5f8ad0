package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

/**
 * The payment link of an offer, for OfferRepository (a Flow through FlowCallAdapterFactory); the
 * body is the link as a JSON string.
 */
interface OfferApi {

    @wd1("/api/v1/offers/{id}/payment_link")
    fun getOfferLink(@xv2("id") offerId: String, @v73("payment_method_id") paymentMethodId: String?): Flow<String>
}
