/*
 * Declares catalog lookups that each answer as a Flow: a subscription by background and id, a
 * promo code for an offer and id, one offer by id, and the full offer list.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.offer.Offer
import ru.vellanix.apps.tv1000play.model.models.subscription.Subscription

public interface CatalogRepository {

    public fun getSubscription(
        childBackground: String,
        id: String,
    ): Flow<Subscription>

    public fun getPromoCode(
        offerId: String,
        id: String,
    ): Flow<String>

    public fun getOffer(id: String): Flow<Offer>

    public fun getOffers(): Flow<List<Offer>>

}
