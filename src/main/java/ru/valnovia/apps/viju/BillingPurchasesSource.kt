package ru.valnovia.apps.viju

/**
 * The store subscriptions the account has bought, as the collection items ChannelListSource loads.
 */
class BillingPurchasesSource(private val billing: BillingApi) : ItemsSource {

    override fun observeItems(): SuspendingSource<List<MyCollectionItem>> = billing.getSubscriptionPurchases()
}
