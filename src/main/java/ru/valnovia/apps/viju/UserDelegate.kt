package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user as the screens see it: kept in memory for a few minutes and fetched again
 * when asked or when the kept one is too old.
 */
interface UserDelegate {

    fun setUser(user: UiUser?)

    /**
     * The user, from memory unless [refresh] asks for a fresh fetch.
     */
    fun getUser(refresh: Boolean = false): Flow<UiUser>

    fun getUserFlow(): Flow<UiUser> = getUser()

    fun isAuthorized(): Boolean

    /**
     * A guest is a user who has not signed in.
     */
    fun isGuest(): Boolean = !isAuthorized()

    /**
     * The subscription offers, from memory unless [forceRefresh] asks for a fresh fetch; the first
     * three unless [fullList] asks for all.
     */
    fun getOffers(forceRefresh: Boolean = false, fullList: Boolean = false): Flow<List<SubscriptionOffer>>

    /**
     * Checks the user's subscription in [scope]: a user kept from before (the fresh fetch failed)
     * goes to [networkError]; a subscribed user to [userIsSubscribed]; otherwise a partner user
     * to [subscriptionRequiredForPartnerUser] with the subscription, and any other user to
     * [subscriptionRequired] with the offers ([showOffers]) or with none.
     */
    fun checkSubscription(
        scope: CoroutineScope,
        showOffers: Boolean,
        userIsSubscribed: (UiUser) -> Unit,
        subscriptionRequired: (List<SubscriptionOffer>) -> Unit,
        subscriptionRequiredForPartnerUser: (ContentDetails) -> Unit,
        networkError: () -> Unit,
    )

    /**
     * [checkSubscription] with the offers: [onUser] for a subscribed user, [onItems] with the
     * offers, [onSubscription] for a partner user, [onError] when the user could not be fetched.
     */
    fun withUser(
        scope: CoroutineScope,
        onUser: (UiUser) -> Unit,
        onItems: (List<SubscriptionOffer>) -> Unit,
        onSubscription: (ContentDetails) -> Unit,
        onError: () -> Unit,
    ) = checkSubscription(scope, true, onUser, onItems, onSubscription, onError)

    /**
     * Keeps [subscription] as the subscription of the user held in memory (a partner user's).
     */
    fun setPartnerState(subscription: SubscriptionModel)
}
