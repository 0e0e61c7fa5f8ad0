package ru.valnovia.apps.viju

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

class OfferInfoViewModel(
  val args: Params,
  val offerRepository: OfferInfoDelegate,
  val authRepository: UserDelegate,
  val resources: ResourcesProvider,
  val offersRepository: OffersRepository,
  val navigator: PurchaseNavigator,
) : ViewModel() {

  /**
   * The load's state. It keeps its last value, so tryEmit never drops one and the screen's state
   * (uiState) follows the latest.
   */
  val uiEvents = MutableSharedFlow<LoadState>(replay = 1)
  // Content only when both sources report content; error as soon as either reports an error.
  val uiState = combine(uiEvents, offerRepository.status.asStateFlow()) { state1, state2 ->
    when {
      state1 == LoadState.Content && state2 == LoadState.Content -> LoadState.Content
      state1 == LoadState.Error || state2 == LoadState.Error -> LoadState.Error
      else -> LoadState.Loading
    }
  }
  val eventFlow = offerRepository.events.flow

  val titleInput = MutableSharedFlow<String>(replay = 1)
  val title = titleInput.asSharedFlow()
  val priceInput = MutableSharedFlow<String>(replay = 1)
  val price = priceInput.asSharedFlow()
  val trialEndInput = MutableSharedFlow<String>(replay = 1)
  val trialEnd = trialEndInput.asSharedFlow()
  val trialActiveInput = MutableSharedFlow<Boolean>(replay = 1)
  val trialActive = trialActiveInput.asSharedFlow()
  val promosInput = MutableSharedFlow<List<String>>(replay = 1)
  val promos = promosInput.asSharedFlow()
  val noteInput = MutableSharedFlow<String>(replay = 1)
  val note = noteInput.asSharedFlow()
  val hasMultipleInput = MutableSharedFlow<Boolean>(replay = 1)
  val hasMultiple = hasMultipleInput.asSharedFlow()
  val cancelNoteInput = MutableSharedFlow<String>(replay = 1)
  val cancelNote = cancelNoteInput.asSharedFlow()

  val offersInput = MutableSharedFlow<List<SubscriptionOffer>>(replay = 1)
  val offers = offersInput.asSharedFlow()
  var offerInfo: UiOffersGeneralInfo? = null

  /*
   * The names the screen reads. The texts and the state keep their last value, so a view made
   * again (coming back to the screen) shows them too.
   */
  val headerOffer = title.shareIn(viewModelScope, SharingStarted.Eagerly, 1)
  val priceOffer = price.shareIn(viewModelScope, SharingStarted.Eagerly, 1)
  val priceOfferSubtext = trialEnd.shareIn(viewModelScope, SharingStarted.Eagerly, 1)
  val enableButton = cancelNote.shareIn(viewModelScope, SharingStarted.Eagerly, 1)
  // True until offers have arrived, and while the offers that arrived are none.
  val offersIsEmpty = offers.map { it.isEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, true)
  val state = uiState.shareIn(viewModelScope, SharingStarted.Eagerly, 1)
  val events get() = eventFlow

  // A purchase waiting for sign-in goes on when the screen is back.
  val onResumeAction = ScopeAction { scope -> offerRepository.handleAction(scope.scopeProvider) }
  val offerSelected = OfferSelection(::selectOffer)

  fun onCloseClicked() = navigator.exit()

  // Buying the chosen offer: sign-in first when nobody is signed in.
  fun onContinueClicked() = offerRepository.loadUser(viewModelScope.scopeProvider)

  /**
   * The chosen offer becomes the selected one, and its price and trial texts are shown.
   */
  fun selectOffer(offer: SubscriptionOffer) {
    offerRepository.selectedOffer = offer
    priceInput.tryEmit(
      if (offer.trialAvailable) {
        resources.getString(
          R.string.subscription__offer_trial_price,
          offer.trialDurationUnit.format(resources, offer.trialDuration.toInt())
        )
      } else {
        resources.getString(
          R.string.subscription__month_price,
          offer.price,
          offer.priceCurrency,
          offer.durationUnit.format(resources, offer.duration.toInt()),
        )
      }
    )
    if (offer.trialAvailable) {
      trialEndInput.tryEmit(
        resources.getString(
          R.string.subscription__offer_trial_end_info,
          offer.price,
          offer.priceCurrency,
          offer.durationUnit.format(resources, offer.duration.toInt()),
        )
      )
    } else {
      trialEndInput.tryEmit("")
    }
    trialActiveInput.tryEmit(offer.trialAvailable)
  }

  // Loading again after a failure, as at the start.
  val refresher = Refresher(::reload)

  /**
   * Loads the offers (the given ones, else the user's, fetched anew) and the general information
   * again; the offers are shown as at the start.
   */
  fun reload() {
    uiEvents.tryEmit(LoadState.Loading)
    combine(
      args.offers?.let { flowOf(it) } ?: authRepository.subscribedOffersFlow(force = true),
      offersRepository.generalInfo.map { it.toUiModel() }
        .catch { LoadOffersContinuation2(this, it) },
      LoadOffersContinuation3(),
    ).subscribe(
      viewModelScope,
      ListUpdateHandler(this),
      { uiEvents.tryEmit(LoadState.Error) },
    )
  }

  init {
    reload()
    // These updates are ignored until general info has arrived at least once.
    offerRepository.offersFlow.subscribe(viewModelScope) { offers ->
      val info = offerInfo
      if (info != null) {
        handleOffers(this, offers, info)
      }
    }
  }

  fun handleOffers(
    ap: OfferInfoViewModel,
    list: List<SubscriptionOffer>,
    dn: UiOffersGeneralInfo
  ) {
    // Content is emitted first, before any field values.
    ap.uiEvents.tryEmit(LoadState.Content)
    val hp = ap.offerRepository.selectedOffer
    // Setup runs only while no offer is selected and the list is not empty. Other calls update only hasMultiple and offers.
    if (hp == null && list.isNotEmpty()) {
      // An offer with a null markedBest counts as not best.
      val hp = (list.find { it.markedBest ?: false }) ?: list.first()
      // The best offer is the chosen one at first: selected, with its price and trial texts.
      ap.selectOffer(hp)
      // Nothing is sent to note when backgroundUrl is null.
      hp.backgroundUrl?.let {
        ap.noteInput.tryEmit(it)
      }

      // The server title is used only when there are several offers and the title is not empty.
      val title =
        if (list.size > 1 && dn.screenTitle.isNotEmpty()) {
          dn.screenTitle
        } else {
          ap.resources.getString(R.string.subscription__viju_subscription)
        }
      ap.titleInput.tryEmit(
        title
      )

      val bottomText = ap.resources.getString(R.string.subscription__can_cancel_at_any_moment)
      // An empty bottomText falls back to the local string.
      ap.cancelNoteInput.tryEmit(dn.bottomText.ifEmpty { bottomText })

      // An empty benefits list falls back to the four local promo strings.
      ap.promosInput.tryEmit(dn.benefits.ifEmpty {
        listOf(
          ap.resources.getString(R.string.subscription__promo_1),
          ap.resources.getString(R.string.subscription__promo_2),
          ap.resources.getString(R.string.subscription__promo_3),
          ap.resources.getString(R.string.subscription__promo_4),
        )
      })
    }

    // Sent on every call, including after an offer is already selected.
    ap.hasMultipleInput.tryEmit(list.size > 1)
    ap.offersInput.tryEmit(list)
  }

  data class Params(val offers: List<SubscriptionOffer>?)
}
