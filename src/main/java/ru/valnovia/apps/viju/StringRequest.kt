package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

public abstract interface StringRequest {
    /**
     * Returns a Flow of the offer's payment link for the given payment method.
     */
    public abstract fun getOfferLink(offerId: String, paymentMethodId: String?): Flow<String>
}
