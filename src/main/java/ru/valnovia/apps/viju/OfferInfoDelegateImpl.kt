/*
 * Drives an offer screen. It keeps the chosen subscription, the known purchases and any matching
 * store purchase, and reports progress through stateFlow. observePurchases combines the user with
 * the store items and records the store purchase whose id matches a known purchase. subscribe then
 * fetches that store subscription, and the inner actions turn the result into purchasesFlow or an
 * error state. loadUser and handleAction share purchasePending: loadUser sets it when no user is
 * signed in, and handleAction resumes only while it is set. setPurchases and
 * setSelectedSubscription must be called first, or the lookups find nothing.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import ru.valnovia.apps.viju.UiUser as User

class OfferInfoDelegateImpl(
    private val purchasesRepository: StoreRepository,
    private val purchaseRepository: StorePurchaseRepository,
    val userSession: UserSessionDelegate,
    val eventLogger: PagesAnalytics,
    val router: VideoActionListener
) : OfferInfoDelegate {

    /**
     * Set by loadUser when there is no signed-in user and cleared by handleAction, so that
     * handleAction acts at most once per such attempt.
     */
    private var purchasePending = false
    /**
     * The store purchase matched by observePurchases, or null if none matched yet; subscribe does
     * nothing while it is null.
     */
    private var selectedPurchaseRef: MyCollectionItem? = null
    override val stateFlow: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.Content)
    override val actionChannel = SingleFlow<Unit>()
    override val purchasesFlow: MutableEventFlow<List<Purchase>> = MutableEventFlow()
    private var purchases = listOf<Purchase>()
    private var selectedSubscription: Purchase? = null

    /**
     * The page event is chosen once, at construction, by the sign-in state at that moment.
     */
    init {
        eventLogger.log(  if(userSession.isAuthorized()) PaymentOfferPage else UnauthorizedOfferPage)
    }
    override fun findCurrentSubscription(): Purchase? {
        return purchases.find {
            it.id == selectedSubscription?.id
        }
    }

    override fun loadUser(scope: ScopeProvider) {
        // Without a selected subscription the method returns before logging or subscribing.
        val id = selectedSubscription?.id ?: return
        eventLogger.log(AppsFlyerEvent(id, 21))
        userSession.userFlow().subscribe(scope) {
            // An empty user id means no one is signed in, so the purchase is marked pending for
            // handleAction to resume.
            if (it.id.isEmpty()) {
                purchasePending = true
                router.onClear()
            } else if (selectedPurchaseRef == null) {
                purchases.find { p -> p.id == selectedSubscription?.id }
                    ?.let(router::onOfferSelected)
            } else {
            this.subscribe(scope)
            }
        }
    }
    override fun setSelectedSubscription(subscription: Purchase) {
        selectedSubscription = subscription
    }
    override fun setPurchases(purchases: List<Purchase>) {
        this.purchases = purchases
    }

    /**
     * Sets Loading, and StoreSelectionAction or ErrorAction later moves the state to Content or
     * Error.
     */
    override fun subscribe(scope: ScopeProvider) {
        selectedPurchaseRef?.let {
            val items = listOf(it)
            stateFlow.value = LoadState.Loading
            val item = items.first()
            purchaseRepository.getSubscription(item.storeSubscriptionId, item.purchaseToken)
                .then(scope, StoreSelectionAction(), ErrorAction())
        }
    }

    override fun handleAction(scope: ScopeProvider) {
        // Returns at once unless loadUser earlier found no signed-in user.
        if (!purchasePending) {
            return
        }

        userSession.userFlow().subscribe(scope) {
            if (it.id.isNotEmpty()) {
                // An active subscription retries; a subscriber without an active one goes to the
                // subscription screen, with the default when none is set; anyone else either gets
                // the action or has the user refreshed, staying in Loading until RefreshUserAction
                // runs.
                if (it.subStatus() == SubscriptionStatus.ACTIVE) {
                    router.onRetry()
                } else if (it.type == UserType.SUBSCRIBER && it.subStatus() != SubscriptionStatus.ACTIVE) {
                    router.onVideoSelected(it.subscription ?: UpdateSubscriptionInfo.default)
                } else {
                    if (selectedPurchaseRef != null) {
                        actionChannel(scope)
                    } else {
                        stateFlow.value = LoadState.Loading
                        userSession.refreshedUserFlow(true).subscribe(scope, RefreshUserAction())
                    }
                }
            }
            // Cleared on every emission, even when the id is still empty, so a later call returns
            // early until loadUser sets the flag again.
            purchasePending = false
        }
    }

    override fun observePurchases(scope: ScopeProvider) {
        stateFlow.value = LoadState.Loading
        val userFlow = userSession.userFlow()
        // A failed load becomes an empty list, so combine still emits and the state leaves
        // Loading.
        val collectionFlow = purchasesRepository.loadItems().catch { emit(emptyList()) }

        userFlow
            .combine(collectionFlow) { user, collection -> UserPurchasesCombine(user, collection, emptyList()) }
            .subscribe(scope) { data ->
                val ids = purchases.map { p -> p.identifier }
                // With no purchases set, the earlier selectedPurchaseRef is kept.
                if (ids.isNotEmpty()) {
                    // Takes the first store item whose storeSubscriptionId is one of the purchase
                    // identifiers; with identifiers "a" and "b", an item with "b" is chosen, and
                    // it is null if none matches.
                    selectedPurchaseRef = data.purchases.find { it.storeSubscriptionId in ids }
                    if (selectedPurchaseRef != null && data.user.id.isNotEmpty()) {
                        actionChannel(scope)
                    }
                }
                // Every emission ends in Content, whether or not a match was found.
                stateFlow.value = LoadState.Content
            }
    }


    /**
     * Ends the Loading set by handleAction's refresh; the user itself is ignored.
     */
    inner class RefreshUserAction : ((User) -> Unit) {

        override fun invoke(user: User) {
            stateFlow.value = LoadState.Content
        }
    }

    /**
     * Emits a list of zero or one purchase, then shows content.
     */
    inner class StoreSelectionAction : ((Purchase?) -> Unit) {

        override fun invoke(offer: Purchase?) {
            purchasesFlow(listOfNotNull(offer))
            stateFlow.value = LoadState.Content
        }
    }

    /**
     * Turns the failure reason into a classified error and puts it in the Error state.
     */
    inner class ErrorAction : ((String?) -> Unit) {

        override fun invoke(reason: String?) {
            Throwable("Failure to load subscription data")
                .classify(reason).let {
                    stateFlow.value = LoadState.Error(it)
                }
        }
    }

}
