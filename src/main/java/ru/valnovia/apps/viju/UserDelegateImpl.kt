/*
 * Keeps the current user and subscription offers in memory with load timestamps and returns them
 * as flows, reusing cached values while fresh and otherwise fetching from userDataSource or
 * offersRepository. setUser writes user and userLoadedAt, which getUser reads for freshness and
 * getOffers compares against the offers' own timestamp. checkSubscription chains getUser and
 * getOffers to pick which callback to call.
 */
package ru.valnovia.apps.viju

import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import ru.vellanix.apps.tv1000play.model.models.offer.Offer
import ru.valnovia.apps.viju.AuthProvider.GoogleProvider
import ru.valnovia.apps.viju.UserSubscriptionStatus as SubscriptionStatus
import ru.valnovia.apps.viju.userSubscriptionStatus as subscriptionStatus

class UserDelegateImpl(
    private val userDataSource: UserFlowProvider,
    private val offersRepository: OffersSource,
    private val tokenStorage: AuthPreferences,
    internal val sessionManager: DelayedEvents,
    internal val analytics: Analytics2,
) : UserDelegate {
    internal var user: UiUser? = null
    /**
     * Milliseconds of the last setUser with a non-empty id; 0 until then, so elapsedSec reports a
     * huge age and every freshness check fails.
     */
    private var userLoadedAt: Long = 0

    private var offersLoadedAt: Long = 0
    private var offers: List<SubscriptionOffer> = emptyList()

    override fun setUser(user: UiUser?) {
        // A user with an empty id, or null, keeps the earlier timestamp.
        if ((user ?: UiUser.empty()).id.isNotEmpty()) userLoadedAt = Date().time
        this.user = user ?: UiUser.empty()
        if (user == null) {
            sessionManager.clear()
        }
    }

    override fun checkSubscription(
        scope: CoroutineScope,
        showOffers: Boolean,
        userIsSubscribed: (UiUser) -> Unit,
        subscriptionRequired: (List<SubscriptionOffer>) -> Unit,
        subscriptionRequiredForPartnerUser: (SubscriptionModel) -> Unit,
        networkError: () -> Unit,
    ) {
        getUser().subscribe(scope) {
            val user = it
            // isCached marks getUser's fallback copy, made when no fresh user could be fetched, so
            // it is treated as a network failure.
            if (user.isCached) {
                networkError()
            } else
                when (user.subscriptionStatus) {
                    SubscriptionStatus.WAS_SUBSCRIBED, SubscriptionStatus.CANCELED, SubscriptionStatus.NOT_SUBSCRIBED ->
                        if (user.type == UserType.PARTNER)
                            subscriptionRequiredForPartnerUser(user.subscription ?: SubscriptionModel.empty())
                        else if (showOffers)
                            getOffers().subscribe(scope, { subscriptionRequired(it) }, { networkError() })
                        else
                            subscriptionRequired(emptyList())

                    SubscriptionStatus.SUBSCRIBED -> userIsSubscribed(user)
                }
        }
    }

    override fun getUser(refresh: Boolean): Flow<UiUser> {
        if (tokenStorage.getToken().isEmpty()) user = UiUser.empty()
        // Elapsed time and the fallback user are captured when getUser is called, not when the
        // flow is collected.
        val elapsedSec = elapsedSec(userLoadedAt)
        val user = user ?: UiUser.empty()
        return flowOf {
            if (!isAuthorized())
                return@flowOf user
            else if (!refresh && this.user != null && elapsedSec <= 60 * 5)
                return@flowOf user
            else {
                // Non-cancellation errors are swallowed, leaving the flow empty, so firstOrNull
                // yields null and the previous user comes back flagged isCached.
                val u = userDataSource.getUserFlow()
                    .catch { if (it is CancellationException) throw it }
                    .take(1)
                    .map { it.toUiUser() }
                    .onEach { requireUserCoroutine(it) }
                    .firstOrNull() ?: user.copy(isCached = true)
                return@flowOf u
            }
        }
    }

    override fun isAuthorized(): Boolean = tokenStorage.getAccessToken().isNotEmpty()

    override fun setPartnerState(subscription: SubscriptionModel) {
        val user = user ?: UiUser.empty()
        this.user = UiUser(
            id = user.id,
            email = user.email,
            phone = user.phone,
            emailConfirmed = user.emailConfirmed,
            phoneConfirmed = user.phoneConfirmed,
            otpSent = user.otpSent,
            type = user.type,
            subscription = subscription,
            isCached = user.isCached,
        )
    }

    override fun getOffers(forceRefresh: Boolean, fullList: Boolean): Flow<List<SubscriptionOffer>> {
        val offers = if (fullList) offers else offers.take(3)
        val elapsedSec = elapsedSec(offersLoadedAt)
        val userElapsed = elapsedSec(userLoadedAt)
        // Refetches when forced, when nothing is cached, after 600 s, or when the offers predate
        // the last user load: offers 400 s old with a user 100 s old means a refetch.
        return if (forceRefresh || offers.isEmpty() || elapsedSec > 60 * 10 || elapsedSec > userElapsed)
            offersRepository.getOffers()
                .map { offers: List<Offer> ->
                    offers.map { getOfferInfo(it, offers) }
                        .filter { it.provider == AuthProvider.GoogleProvider }
                }
                .catch { emit(emptyList()) }
                .map {
                    offersLoadedAt = Date().time
                    // The untruncated list is cached; only the returned value is cut to three.
                    this.offers = it
                    if (fullList) it else it.take(3)
                }
        else flowOf { offers }
    }

    /**
     * Integer division truncates, so 2999 ms gives 2 s.
     */
    private fun elapsedSec(loadedAt: Long): Long = (Date().time - loadedAt) / 1000
}
