/*
 * Turns a given array of offers into a flow that re-emits on every repository offer update. Each
 * update is mapped to offer infos and narrowed to GoogleProvider entries. Then, for each given
 * offer, the first alternative id that matches a Google entry supplies its platformSubscriptionId.
 * Example: alternatives [a, b] with only b on Google take b's id.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import ru.vellanix.apps.tv1000play.model.models.offer.Offer
import ru.valnovia.apps.viju.AuthProvider.GoogleProvider

class LoadPromoOfferSuspend(private val viewModel: MainViewModel) : suspend (Array<Offer>) -> Flow<List<SubscriptionOffer>> {
    override suspend fun invoke(offers: Array<Offer>): Flow<List<SubscriptionOffer>> {
        // The given offers stay fixed and only the repository list changes, so each emission
        // rebuilds every SubscriptionOffer against the latest Google entries.
        return viewModel.offerRepository.observeOffers().transform { offers0 ->
            emit(value = offers0.map { offer1 -> offer1.toOfferInfo(offers0) }
                    .filter { offer -> offer.platform == GoogleProvider }.let { mapOfGoogleOffers ->
                        offers.map { offer2 ->
                            val subOffer = offer2.alternativeOffersIds?.mapNotNull { identifier -> mapOfGoogleOffers.firstOrNull { it.id == identifier } }
                                   ?.map { it.copy(vipPlayOfferId = offer2.id) }?.firstOrNull { it.platform == GoogleProvider }
                            // The given offer is converted with an empty list, so only
                            // platformSubscriptionId comes from the matched alternative. It falls
                            // back to a fixed default when there is none.
                            offer2.toOfferInfo(emptyList())
                                    .copy(platformSubscriptionId = subOffer?.platformSubscriptionId ?: "")
                        }
                    })
        }
    }
}
