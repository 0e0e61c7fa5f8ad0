package ru.valnovia.apps.viju

/**
 * Callbacks a catalog screen receives: refresh, loaded offers, a chosen language link, and opening
 * the referral screen.
 */
interface CatalogCallbacks {
    fun onRefresh()
    fun onItemsLoaded(items: List<SubscriptionOffer>)
    fun onLinkSelected(language: String, url: String)
    fun openReferralScreen()
}
