package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

/**
 * A source of offers together with the provider that serves them.
 */
interface OfferSource {

    fun getOffers(): List<OfferInfo>

    fun getProvider(): OfferProvider

    val isAvailable: Boolean

    /**
     * The offer with this id, or null when the source has no such offer.
     */
    fun getOffer(id: String): Flow<OfferInfo?>

    companion object {
        /**
         * The largest offer of the list (by price), or null for an empty list.
         */
        fun findMaxOffers(offers: List<OfferInfo>): OfferInfo? = offers.maxByOrNull { offer -> offer.price }
    }
}
