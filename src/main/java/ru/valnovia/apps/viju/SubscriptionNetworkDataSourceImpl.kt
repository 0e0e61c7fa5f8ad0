/*
 * Serves the catalog repository from the subscription data source, wrapping each data source call
 * in singleValueFlow. Offers come all at once or by id. A store purchase is sent as a receipt
 * marked "google" to obtain the subscription. A promo code request yields only the payment URL
 * from the response.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.offer.Offer
import ru.vellanix.apps.tv1000play.model.models.subscription.Subscription
import ru.vellanix.apps.tv1000play.model.subscription.model.request.GetPaytureRequest
import ru.vellanix.apps.tv1000play.model.subscription.model.request.ProcessReceiptRequest
import kotlinx.coroutines.flow.Flow

class SubscriptionNetworkDataSourceImpl(private val dataSource: SubscriptionDataSource) : CatalogRepository {
    override fun getOffers(): Flow<List<Offer>> = singleValueFlow {
        dataSource.getAllOffers()
    }

    override fun getOffer(offerId: String): Flow<Offer> = singleValueFlow {
        dataSource.getOffer(offerId)
    }

    override fun getSubscription(productId: String, purchaseToken: String): Flow<Subscription> = singleValueFlow {
        val request = ProcessReceiptRequest("google", productId, purchaseToken)
        dataSource.sendReceipt(request)
    }

    override fun getPromoCode(offerId: String, promoCode: String): Flow<String> = singleValueFlow {
        val request = GetPaytureRequest(offerId, promoCode)
        // Only the url field of the payment response reaches the flow.
        dataSource.getPayture(request).url
    }
}
