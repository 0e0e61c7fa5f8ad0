package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.offer.Offer

/**
 * The offers, as the promo offer's loading observes them.
 */
fun OffersSource.observeOffers(): Flow<List<Offer>> = getOffers()

/**
 * The offer as the offer screens show it; its product is taken from [offers] (see toOfferInfo).
 */
fun Offer.toOfferInfo(offers: List<Offer>): SubscriptionOffer = toOfferInfo(this, offers)

/**
 * The offer linked to the VIP Play offer [vipPlayOfferId] that lists it among its alternatives.
 */
fun OfferUi.copy(vipPlayOfferId: String): OfferUi = copy(linkedOfferId = vipPlayOfferId)
