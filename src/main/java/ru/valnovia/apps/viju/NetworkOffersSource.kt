package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.flow
import ru.vellanix.apps.tv1000play.model.models.offer.Offer

/**
 * The offers list of the backend's /api/v1/offers (the "getOffersUseCase" UserDelegateImpl and
 * the offer screens read); each collection loads it again.
 */
class NetworkOffersSource(private val service: SubscriptionService) : OffersSource {

    override fun getOffers(): SuspendingSource<List<Offer>> = flow { emit(service.getOffers()) }
}
