package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.subscription.Subscription

/**
 * Buys offers for the offer screen (OfferViewModel); ApiComponents implements it. Not the same as
 * the class SubscriptionRepository, which is the SubscriptionSource of store receipts.
 */
interface PurchaseRepository {

    /**
     * Buys the offer [offerId] as its store product [productId]; emits the subscription it gives.
     */
    fun purchase(offerId: String, productId: String): Flow<Subscription>
}
