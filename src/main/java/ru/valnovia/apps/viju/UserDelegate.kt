package ru.valnovia.apps.viju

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
}
