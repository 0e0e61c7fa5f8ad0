package ru.valnovia.apps.viju

/**
 * The account screen's contract driven through the screen's router: the offers, the subscription
 * and messages open as screens of their own. Loading, empty, title and lifecycle states belong to
 * the account screen's own views, so the router has nothing to show for them.
 */
class AccountNavigator(
    private val router: VideoListView,
    private val requestFactory: RequestFactory,
    private val resources: ResourcesProvider,
) : PlayerView2 {

    override fun onStop() {}

    override fun onRetry() {}

    override fun showItems(itemsSubscription: List<SubscriptionOffer>) {
        router.showDetails(requestFactory.offersScreen(itemsSubscription), null)
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showEmpty() {}

    /**
     * The connection error in the full-screen message dialog.
     */
    override fun showError() = showMessage(resources.getString(R.string.auth__error_cant_connect))

    override fun showDetails(details: SubscriptionModel) {
        router.updateVideo(requestFactory.subscriptionScreen(details))
    }

    override fun showMessage(message: String) {
        router.navigateTo(MessageScreen(message))
    }

    override fun onStart() {}

    override fun showTitle(name: String) {}
}
