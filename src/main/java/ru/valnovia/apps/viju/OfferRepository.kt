package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Wraps OfferApi.getOfferLink so the API flow runs on the dispatcher from getPrimary(), while
 * collectors keep their own context.
 */
class OfferRepository(
    private val api: OfferApi,
    private val dispatchers: ConfigProvider
) : StringRequest {

    override fun getOfferLink(
        offerId: String,
        paymentMethodId: String?
    ): Flow<String> {
        return api.getOfferLink(offerId, paymentMethodId)
            .flowOn(dispatchers.getPrimary())
    }
}
