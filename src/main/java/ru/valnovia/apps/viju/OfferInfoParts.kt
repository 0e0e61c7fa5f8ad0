package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import ru.vellanix.apps.tv1000play.model.models.frontendpages.OffersGeneralInfo

/**
 * The offer a user can buy, as the offer screens' purchase logic names it.
 */
typealias Purchase = SubscriptionOffer

/**
 * One-time events, each received by one collector.
 */
typealias SingleFlow<T> = SingleFlowEvent<T>

/** The events of [SingleFlowEvent.getFlow]. */
val <T> SingleFlowEvent<T>.flow: Flow<T> get() = getFlow()

/**
 * The purchase of an offer on the offer info screen (OfferInfoDelegateImpl): the state of the
 * purchase, the signal that the purchase can go on, the offers updated by it, and the offer chosen.
 */
interface OfferInfoDelegate {
    val stateFlow: MutableStateFlow<LoadState>
    val actionChannel: SingleFlow<Unit>
    val purchasesFlow: MutableEventFlow<List<Purchase>>

    /** The chosen offer among the offers set by [setPurchases]. */
    fun findCurrentSubscription(): Purchase?

    fun loadUser(scope: ScopeProvider)

    fun setSelectedSubscription(subscription: Purchase)

    fun setPurchases(purchases: List<Purchase>)

    fun subscribe(scope: ScopeProvider)

    fun handleAction(scope: ScopeProvider)

    fun observePurchases(scope: ScopeProvider)
}

/** The state of the purchase, as OfferInfoViewModel reads it. */
val OfferInfoDelegate.status: MutableStateFlow<LoadState> get() = stateFlow

/** The purchase's one-time events. */
val OfferInfoDelegate.events: SingleFlow<Unit> get() = actionChannel

/** The offers the purchase updated. */
val OfferInfoDelegate.offersFlow: Flow<List<SubscriptionOffer>> get() = purchasesFlow

/**
 * The chosen offer: choosing one keeps it among the offers, so that it is found again.
 */
var OfferInfoDelegate.selectedOffer: SubscriptionOffer?
    get() = findCurrentSubscription()
    set(value) {
        if (value == null) return
        setSelectedSubscription(value)
        if (findCurrentSubscription() == null) {
            setPurchases(listOf(value))
        }
    }

/**
 * The general information of the offers page (OffersInfoProvider).
 */
interface OffersRepository {
    suspend fun getOffersGeneralInfo(): OffersGeneralInfo
}

/** The general information, loaded when collected. */
val OffersRepository.generalInfo: Flow<OffersGeneralInfo>
    get() = flow { emit(getOffersGeneralInfo()) }

/** The general information as the offer info screen shows it. */
fun OffersGeneralInfo.toUiModel(): UiOffersGeneralInfo =
    UiOffersGeneralInfo(texts.screenTitle, texts.bottomText, lists.bullets)

/**
 * Navigation of the offer screens (ScreenBinder): a subscription updated or removed, the payment
 * options, an offer that failed, leaving.
 */
interface PurchaseNavigator {
    fun onItemUpdated(subscription: SubscriptionModel)

    fun onResume()

    fun onFailure(offer: OfferModel)

    fun onItemRemoved(subscription: SubscriptionModel)

    /** Leaves the offer screens. */
    fun exit()
}

/**
 * The offers the user can subscribe to; [force] fetches them anew.
 */
fun UserDelegate.subscribedOffersFlow(force: Boolean): Flow<List<SubscriptionOffer>> =
    getOffers(forceRefresh = force)
