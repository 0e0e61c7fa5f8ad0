/*
 * A contract for supplying the list of offers as a suspending source.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.offer.Offer

public interface OffersSource {

    public fun getOffers(): SuspendingSource<List<Offer>>
}
