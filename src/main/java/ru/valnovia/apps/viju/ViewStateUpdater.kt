/*
 * Stores the subscription status on the player list adapter, if there is one, then fully redraws
 * the other adapter.
 */
package ru.valnovia.apps.viju

internal class ViewStateUpdater(private val owner: MainFragment) : (SubscriptionStatus) -> Unit {

    override fun invoke(status: SubscriptionStatus) {

        owner.playerListAdapter?.let { it.subscriptionState = status }
        owner.adapter?.notifyDataSetChanged()
    }
}
