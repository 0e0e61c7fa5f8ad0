package ru.valnovia.apps.viju

class BonusNavigator(
    private val router:VideoListView,
    private val converter: RequestFactory) : CatalogCallbacks {

    /**
     * A refresh only hides loading here; it doesn't reload the items.
     */
    override fun onRefresh() {
        router.hideLoading()
    }

    override fun onItemsLoaded(items: List<SubscriptionOffer>) {
        router.showDetails(converter.showCarousel(items), null)
    }

    override fun onLinkSelected(bonusLink: String, header: String) {
        // Every link opens with the same trailing null and 2.
        router.updateVideo(BonusScreenFactory.create(bonusLink, header, null, 2))
    }

    /**
     * A referral user has no bonus programs to pick; the referral program's own screen is not part
     * of this program, so the bonus screen is closed.
     */
    override fun openReferralScreen() {
        router.updateVideo(converter.goBack())
    }

}
