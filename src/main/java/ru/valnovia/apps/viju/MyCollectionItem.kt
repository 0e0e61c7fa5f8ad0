package ru.valnovia.apps.viju

/**
 * A store subscription purchase: the store's product (subscription) id and its purchase token, as
 * the backend's receipt check takes them.
 */
data class MyCollectionItem(
    val storeSubscriptionId: String,
    val purchaseToken: String,
)
