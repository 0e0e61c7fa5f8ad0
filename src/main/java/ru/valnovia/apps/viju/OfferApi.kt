package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

/** The payment link of an offer, for OfferRepository. */
interface OfferApi {

    fun getOfferLink(offerId: String, paymentMethodId: String?): Flow<String>
}
