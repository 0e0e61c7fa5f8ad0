package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope

/*
 * The names the payment screen's purchases handler (PurchasesHandler) uses.
 */

/** The user whose purchases these are. */
val UserPurchasesCombine.profile: UiUser get() = user

/** The offers a purchase is looked for among, each under the store product it is sold as. */
val UserPurchasesCombine.collections: List<OfferProduct> get() = offers.map(::OfferProduct)

/** The store product this purchase bought. */
val MyCollectionItem.collectionId: String get() = storeSubscriptionId

/** An offer as the store sells it: [id] is its store product. */
class OfferProduct(val offer: SubscriptionOffer) {
    val id: String get() = offer.platformSubscriptionId
}

/**
 * Fetches the user in [scope] and hands on what it holds: its subscription to [subscriptions]. The
 * user keeps no store purchases and no bought (TVOD) or subscribed (SVOD) content, so [purchases],
 * [tvods] and [svods] get none. A failed fetch hands on nothing.
 */
fun UserDelegate.observePurchases(
    scope: CoroutineScope,
    purchases: (List<MyCollectionItem>) -> Unit,
    subscriptions: (List<ContentDetails>) -> Unit,
    tvods: (List<MyCollectionItem>) -> Unit,
    svods: (List<MyCollectionItem>) -> Unit,
) = getUser().subscribeIn(scope, { user ->
    purchases(emptyList())
    subscriptions(listOfNotNull(user.subscription))
    tvods(emptyList())
    svods(emptyList())
}, {})

/** Any item the user holds already makes the screen's offer no longer the one to buy. */
open class OfferHeldCallback(private val owner: OfferViewModel) : (List<MyCollectionItem>) -> Unit {
    override fun invoke(items: List<MyCollectionItem>) {
        if (items.isNotEmpty()) owner.currentOffer = false
    }
}

/** A store purchase held makes the screen's offer no longer the one to buy. */
class OfferPurchasesCallback(owner: OfferViewModel) : OfferHeldCallback(owner)

/** An active subscription makes the screen's offer no longer the one to buy. */
class OfferSubscriptionsCallback(private val owner: OfferViewModel) : (List<ContentDetails>) -> Unit {
    override fun invoke(subscriptions: List<ContentDetails>) {
        if (subscriptions.any { it.active }) owner.currentOffer = false
    }
}

/** Content bought (TVOD) makes the screen's offer no longer the one to buy. */
class OfferTvodsCallback(owner: OfferViewModel) : OfferHeldCallback(owner)

/** Content subscribed to (SVOD) makes the screen's offer no longer the one to buy. */
class OfferSvodsCallback(owner: OfferViewModel) : OfferHeldCallback(owner)

/** Buys the offer whose store purchase the user holds already (OfferViewModel.purchasedCollection). */
class OfferLoader(private val owner: OfferViewModel) {
    fun load(scope: CoroutineScope) {
        val product = owner.purchasedCollection ?: return
        owner.loadFirstSubscription(listOf(product.offer))
    }
}
