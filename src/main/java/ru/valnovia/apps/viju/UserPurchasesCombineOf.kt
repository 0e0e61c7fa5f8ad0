package ru.valnovia.apps.viju

/**
 * A UserPurchasesCombine of lists whose item type is not known (CheckSubscriptionStatusContinuation):
 * its purchases are the MyCollectionItems of [purchases], its offers the SubscriptionOffers of [offers].
 */
fun UserPurchasesCombine(user: UiUser, purchases: List<Any?>, offers: List<Any?>): UserPurchasesCombine =
    UserPurchasesCombine(user, purchases.filterIsInstance<MyCollectionItem>(), offers.filterIsInstance<SubscriptionOffer>())
