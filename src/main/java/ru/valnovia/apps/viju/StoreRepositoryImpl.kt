package ru.valnovia.apps.viju

import android.app.Activity
import kotlinx.coroutines.flow.Flow

/**
 * The store's subscriptions as the account's profile gives them: its purchases and its purchase flow.
 */
class StoreRepositoryImpl(private val store: ProfileRepository, private val schedulers: ConfigProvider) : StoreRepository {

    override fun getSubscriptionPurchases(): Flow<List<MyCollectionItem>> = store.getSubscriptionPurchases()

    override fun purchaseSubscription(
        activity: Activity,
        sku: String,
        onSuccess: (List<MyCollectionItem>) -> Unit,
        onError: (Throwable) -> Unit
    ) = store.purchaseSubscription(activity, sku, onSuccess, onError)
}
