/*
 * Bundles a user with collection items and subscription offers in one value.
 */
package ru.valnovia.apps.viju

data class UserPurchasesCombine(
        val user: UiUser,
        val purchases: List<MyCollectionItem>,
        val offers: List<SubscriptionOffer>
)
