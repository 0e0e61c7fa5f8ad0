/*
 * On each combined purchases value, registers the offer view model's purchase, subscription, tvod
 * and svod callbacks, then records the bought collection and may start loading offers.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope

class PurchasesHandler(
    private val owner: OfferViewModel,
) : Function1<UserPurchasesCombine, Unit> {
    override fun invoke(userPurchases: UserPurchasesCombine) {
        owner.userDelegate.observePurchases(
            owner.viewModelScope,
            purchases = OfferPurchasesCallback(owner),
            subscriptions = OfferSubscriptionsCallback(owner),
            tvods = OfferTvodsCallback(owner),
            svods = OfferSvodsCallback(owner)
        )

        val myProfile = userPurchases.profile
        val collections = userPurchases.collections
        val purchaseIds = userPurchases.purchases.map { it.collectionId }

        if (purchaseIds.isNotEmpty()) {
            // Picks the first collection, in list order, whose id equals any purchased
            // collectionId; if nothing matches, the result is null.
            owner.purchasedCollection = collections.find { item ->
                purchaseIds.any { it == item.id }
            }
            // Offers load only for a profile with a non-empty id; with no purchases,
            // purchasedCollection keeps its earlier value.
            if (owner.purchasedCollection != null && myProfile.id.isNotEmpty()) {
                owner.offerLoader.load(owner.viewModelScope)
            }
        }
    }
}
