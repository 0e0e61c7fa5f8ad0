package ru.valnovia.apps.viju

/**
 * A source of offers together with the provider that serves them.
 */
interface OfferSource {

    fun getOffers(): List<OfferInfo>

    fun getProvider(): OfferProvider

    val isAvailable: Boolean
}
