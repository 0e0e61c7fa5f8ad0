package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.vellanix.apps.tv1000play.model.models.offer.Offer

/**
 * The offers of the backend's /api/v1/offers, served by [provider]. getOffers answers from the
 * offers of the last load; getOffer loads them again.
 */
class NetworkOfferSource(
    private val service: SubscriptionService,
    private val provider: OfferProvider,
) : OfferSource {

    @Volatile
    private var offers: List<Offer> = emptyList()

    override fun getOffers(): List<OfferInfo> {
        val loaded = offers
        return loaded.map { offer -> toOfferInfo(offer, loaded) }
    }

    override fun getProvider(): OfferProvider = provider

    override val isAvailable: Boolean get() = offers.isNotEmpty()

    override fun getOffer(id: String): Flow<OfferInfo?> = flow {
        val loaded = service.getOffers()
        offers = loaded
        emit(loaded.firstOrNull { offer -> offer.id == id }?.let { offer -> toOfferInfo(offer, loaded) })
    }
}
