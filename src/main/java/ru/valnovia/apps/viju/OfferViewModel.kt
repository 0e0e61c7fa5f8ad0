/*
 * Backs an offer payment screen with StateFlows for load state and selected payment type, plus a
 * message flow and an event stream. screenState, loadState and errorEvents all wrap the same
 * mutableScreenState, so the screen, the dialogs and the error handler read and write one value.
 * Purchases run from updateItems to loadFirstSubscription and then to the repository purchase.
 * Success stores the subscription and notifies the observer; failure ends in the Error state. A
 * display analytics event is tracked once per instance.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.vellanix.apps.tv1000play.model.models.subscription.Subscription

class OfferViewModel(
    private val params: OfferParams,
    private val analytics: Analytics2,
    private val offerRepository: OfferPurchaseRepository,
    private val offersUseCase: ItemSource,
    private val purchaseUseCase: PurchaseRepository,
    private val subscriptionStore: UserDelegate,
    private val navigator: AppNavigator,
    private val subscriptionRouter: LinkProvider,
    private val subscriptionObserver: SubscriptionObserver,
) : ViewModelOwner() {

    /**
     * Starts as Content; Loading is set only while a purchase runs.
     */
    private val mutableScreenState = MutableStateFlow<LoadState>(LoadState.Content)

    val screenState = mutableScreenState.asStateFlow()

    /**
     * The screen state as the payment screen's dialogs set it back.
     */
    val loadState: EventFlow<LoadState> get() = mutableScreenState

    /**
     * The store purchase's failures (ErrorEventHandler).
     */
    val errorEvents = PaymentErrorEvents(mutableScreenState)

    /**
     * Collectors only receive messages emitted while they are collecting.
     */
    private val mutableMessage = MutableSharedFlow<String>()

    val message = mutableMessage.asSharedFlow()

    /**
     * Starts as Idle until setSelection picks a payment type.
     */
    private val mutableOffer = MutableStateFlow<PaymentType>(PaymentType.Idle)

    val offer = mutableOffer.asStateFlow()

    private val mutableEvents = EventSink2<Unit>()

    val events = mutableEvents.events()

    var mutableSubscription: SubscriptionOffer? = null

    var currentOffer = true

    val userDelegate: UserDelegate get() = subscriptionStore

    var purchasedCollection: OfferProduct? = null

    /**
     * Created during construction with a reference to this view model, before the init block runs.
     */
    val offerLoader = OfferLoader(this)

    init {
        analytics.track(PaymentOptionsDisplayedEvent)
    }

    fun setSelection(offer: PaymentType) {
        // Skips the write when the same type is already selected.
        if (this.offer.value == offer) return
        mutableOffer.value = offer
    }

    fun loadFirstSubscription(offer: List<SubscriptionOffer>) {
        mutableScreenState.value = LoadState.Loading
        // first() throws NoSuchElementException on an empty list, and by then the state is already
        // Loading.
        val first = offer.first()
        // The subscription is converted twice, once for the store and once for the observer.
        val onSuccess: (Subscription) -> Unit = { subscription: Subscription ->
            analytics.track(SubscriptionEvent)
            mutableScreenState.value = LoadState.Content
            subscriptionStore.setSubscription(subscription.toSubscriptionModel())
            subscriptionObserver.onSubscriptionChanged(subscription.toSubscriptionModel())
        }
        val onError: (Throwable) -> Unit = { _: Throwable ->
            resetState()
        }
        // The purchase runs in viewModelScope, so it is cancelled when the view model is cleared.
        offerRepository.purchase(first.id, first.type).subscribeIn(viewModelScope, onSuccess, onError)
    }

    /**
     * The store's purchases made for this screen's offer (ListUpdateHandler2): the offer is then
     * bought with them.
     */
    fun updateItems(purchases: List<Any?>) {
        // When params.offer is null the list is empty.
        loadFirstSubscription(listOfNotNull(params.offer))
    }

    fun resetState() {
        // Sets Error; the purchase failure path in loadFirstSubscription ends here.
        mutableScreenState.value = LoadState.Error
    }

    /**
     * Equality and hash depend only on offer; a null offer hashes to 0.
     */
    class OfferParams(val offer: PaymentOffer?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OfferParams) return false
            return offer == other.offer
        }

        override fun hashCode(): Int {
            return offer?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Params(offer=$offer)"
        }
    }
}
