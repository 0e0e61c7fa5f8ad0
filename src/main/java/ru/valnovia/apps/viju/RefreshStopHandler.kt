/*
 * Hides the swipe-refresh spinner once a refresh result arrives.
 */
package ru.valnovia.apps.viju

class RefreshStopHandler(private val owner: KinomsTapeFragment) : Function1<Unit, Unit> {
    override fun invoke(result: Unit) {
        owner.binding.swipeRefresh.isRefreshing = false
    }
}
