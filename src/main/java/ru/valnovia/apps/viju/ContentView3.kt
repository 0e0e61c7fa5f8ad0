/*
 * View contract for a subscription screen: a tagged list of offers, the details of one item, and
 * the subscription status.
 */
package ru.valnovia.apps.viju

interface ContentView3 : ViewMarker {

    fun showItems(items: List<SubscriptionOffer>, tag: String)

    fun showDetails(
        itemTitle: String,
        headerTitle: String,
        itemSubtitle: String,
        iconUrl: UiWatchingItem,
        headerImageUrl: String,
        bodyText: String
    )

    fun showStatus(status: SubscriptionModel)
}
