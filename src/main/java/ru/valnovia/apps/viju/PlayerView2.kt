/*
 * A view contract for subscription offers: it shows items, details, loading, empty, error,
 * messages and a title, and has start, stop and retry hooks.
 */
package ru.valnovia.apps.viju

interface PlayerView2 : BaseContract {
    fun onStop()
    fun onRetry()
    fun showItems(itemsSubscription: List<SubscriptionOffer>)
    fun showLoading()
    fun hideLoading()
    fun showEmpty()
    fun showError()
    fun showDetails(details: SubscriptionModel)
    fun showMessage(message: String)
    fun onStart()
    fun showTitle(name: String)
}
