package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import ru.vellanix.apps.tv1000play.model.models.subscription.Subscription

/**
 * The offer screen's purchase: the store's purchase flow needs an activity, which the screen
 * hands to the store itself (its component gives it the BillingApi, as PaymentMethodFragment
 * subscribes with requireActivity()). [purchase] then takes the store's purchase of the offer's
 * product and has the backend process its receipt, which gives the subscription. Without a store
 * purchase of the product it fails and nothing is granted.
 */
class ReceiptPurchaseRepository(
    private val billing: BillingApi,
    private val receipts: CatalogRepository,
) : OfferPurchaseRepository {

    override fun purchase(offerId: String, productId: String): Flow<Subscription> = flow {
        val purchase = billing.getSubscriptionPurchases().first()
            .firstOrNull { it.storeSubscriptionId == productId }
            ?: throw IllegalStateException("No store purchase of $productId for the offer $offerId")
        emitAll(receipts.getSubscription(purchase.storeSubscriptionId, purchase.purchaseToken))
    }
}
