/*
 * Suspend function object that returns the offers list and offer info together, unchanged, as a
 * Pair.
 */
package ru.valnovia.apps.viju

class LoadOffersContinuation3 :
    suspend (List<OfferModel>, OfferInfoItem) -> Pair<List<OfferModel>, OfferInfoItem> {

    override suspend fun invoke(offersList: List<OfferModel>, userState: OfferInfoItem) =
        Pair(offersList, userState)
}
