package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.subscription.Subscription

/**
 * The offers' side of the subscriptions, as ApiComponents holds it (the subscription api, the
 * stored account and the config). Not the same as the class SubscriptionRepository, which is the
 * SubscriptionSource of store receipts.
 */
interface PurchaseRepository

/**
 * Buys offers for the offer screen (OfferViewModel).
 */
interface OfferPurchaseRepository : PurchaseRepository {

    /**
     * Buys the offer [offerId] as its store product [productId]; emits the subscription it gives.
     */
    fun purchase(offerId: String, productId: String): Flow<Subscription>
}
