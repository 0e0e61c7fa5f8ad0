package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import ru.vellanix.apps.tv1000play.model.subscription.model.request.ProcessReceiptRequest

/*
 * What the purchase of the offer info screen (OfferInfoDelegateImpl) is built from, under the
 * names it uses.
 */

/** The store: its subscription purchases are the purchases the offers are looked up in. */
typealias StoreRepository = BillingApi

/** The store's subscription purchases (product id and purchase token). */
fun BillingApi.loadItems(): Flow<List<MyCollectionItem>> = getSubscriptionPurchases()

/** The signed-in user. */
typealias UserSessionDelegate = UserDelegate

/** The user, fetched anew when [refresh] is true. */
fun UserDelegate.refreshedUserFlow(refresh: Boolean): Flow<UiUser> = getUser(refresh)

/** The analytics of the pages. */
typealias PagesAnalytics = Analytics2

fun Analytics2.log(event: BaseEvent) = track(event)

/** The offer page, seen by a user who is not signed in. */
internal object UnauthorizedOfferPage : BaseEvent(
    "View_Offer_Page_Unauthorized",
    "Payment",
)

/** The choice to buy the offer [offerId], with the event's [eventType]. */
class AppsFlyerEvent(offerId: String, eventType: Int) : BaseEvent(
    "AppsFlyer",
    "Payment",
    mapOf("offer_id" to offerId, "event_type" to eventType),
)

/** The subscription shown for a subscriber whose subscription is not known. */
object UpdateSubscriptionInfo {
    val default: SubscriptionModel
        get() = SubscriptionModel(
            price = 0,
            currencySymbol = "",
            quantity = 0,
            duration = TimeMapper.fromKey("month"),
            trialDuration = 0,
            trialDurationUnit = TimeMapper.fromKey("day"),
            active = false,
            trial = false,
            platform = AuthProvider.fromKey(null),
            recurrent = false,
            endsAt = System.currentTimeMillis(),
        )
}

/** The subscription status of the user's subscription. */
fun UiUser.subStatus(): SubscriptionStatus = ContentMappersKt.subscriptionStatus(this)

/** The store product of the offer, as store purchases name it. */
val SubscriptionOffer.identifier: String get() = platformSubscriptionId

/** The failure as the error state tells it: [reason] when known, else the failure's message. */
fun Throwable.classify(reason: String?): String = reason ?: message.orEmpty()

/** Sends the event in [scope]'s context. */
operator fun SingleFlowEvent<Unit>.invoke(scope: ScopeProvider) = tryEmit(CoroutineScope(scope.context), Unit)

/**
 * Collects in [scope]'s context: each value goes to [onSuccess]; a failure's message goes to
 * [onError].
 */
fun <T> Flow<T>.then(scope: ScopeProvider, onSuccess: (T) -> Unit, onError: (String?) -> Unit) =
    CoroutineScope(scope.context).launch {
        catch { onError(it.message) }.collect { onSuccess(it) }
    }

/**
 * A store purchase made good at the backend: the receipt of the purchase is processed (as a
 * Google Play one), then the offer of the purchased product is looked up among all offers.
 */
class StorePurchaseRepository(
    private val receipts: SubscriptionService,
    private val user: UserDelegate,
) {
    fun getSubscription(productId: String, purchaseToken: String): Flow<SubscriptionOffer?> = flow {
        receipts.processReceipt(ProcessReceiptRequest("google", productId, purchaseToken))
        emit(user.getOffers(forceRefresh = true, fullList = true).first().find { it.platformSubscriptionId == productId })
    }
}

/** Opens the subscription of a subscriber ([VideoActionListener.onVideoSelected]). */
fun VideoActionListener.openSubscription(subscription: SubscriptionModel) = onVideoSelected(subscription)

/**
 * The purchase's navigation on the offer screens' navigator: an offer to pay for, the subscription
 * of a subscriber, sign-in, and leaving when the user is subscribed already.
 */
class PurchaseActionListener(private val navigator: PurchaseNavigator) : VideoActionListener {
    override fun onOfferSelected(offer: SubscriptionOffer) = navigator.onFailure(offer)

    override fun onVideoSelected(video: ContentDetails) = navigator.onItemUpdated(video)

    override fun onVideoRemoved(video: ContentDetails) = navigator.onItemRemoved(video)

    override fun onRetry() = navigator.exit()

    override fun onClear() = navigator.onResume()
}
