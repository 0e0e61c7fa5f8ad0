package ru.valnovia.apps.viju

/**
 * Shows whether the screen's list is being refreshed.
 */
class RefreshingObserver(private val show: (Boolean) -> Unit) : (Boolean) -> Unit {

    /** The catalog shows a refresh by its loading shimmer. */
    internal constructor(fragment: CatalogFragment) : this({ fragment.updateShimmer(it) })

    /** The moments tape shows a refresh by its pull-to-refresh spinner. */
    constructor(host: ResultHost) : this({ host.binding.swipeRefreshLayout.isRefreshing = it })

    override fun invoke(isRefreshing: Boolean) = show(isRefreshing)
}
