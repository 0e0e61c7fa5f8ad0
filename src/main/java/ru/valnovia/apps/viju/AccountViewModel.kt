/*
 * Builds the account screen's state from the signed-in user and handles the screen's navigation
 * and sign-out. reloadUserInfo collects the user flow. Each emission with a non-empty id publishes
 * the contact rows, session count, subscription text, title, and active and bonus flags; an empty
 * id signs the user out. Most holders are private and exposed as read-only flows, with alias
 * getters under the names the screen reads. Navigation passes requests from requestFactory to
 * router, and every sign-out action launches logoutUseCase.logout in viewModelScope.
 */
package ru.valnovia.apps.viju

import org.joda.time.LocalDate
import androidx.lifecycle.viewModelScope
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.vellanix.apps.tv1000play.model.models.offer.Offer

class AccountViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val sessionsSource: SessionsSource,
    private val logoutUseCase: LogoutUseCase,
    private val playerView: PlayerView2,
    private val analytics: Analytics,
    private val userDelegate: UserDelegate,
    private val featureToggleManager: FeatureToggleManager
) : ViewModel() {

    /**
     * Starts Idle; reloadUserInfo switches it to Loading and back to Idle once a user with an id
     * arrives. toStateFlow stores NullValue in place of a null start value.
     */
    val accountState = FlowUtils.toStateFlow<AccountState>(AccountState.Idle)
    val accountStateFlow = accountState.asStateFlow()

    /**
     * Holds the three contact rows (mail, phone, password) built in reloadUserInfo;
     * contactsStateFlow exposes this same flow.
     */
    private val subscriptionsState = eventFlow<List<ContactUi>>()
    val subscriptionsStateFlow = subscriptionsState.asSharedFlow()

    /**
     * Number of sessions reported by sessionsSource, or 0 when that request fails.
     */
    private val subscriptionsCount = eventFlow<Int>()
    val subscriptionsCountFlow = subscriptionsCount.asSharedFlow()

    /**
     * Subscription status text: the renewal date, the end date or the inactive notice.
     */
    private val tokenState = eventFlow<String>()
    val tokenStateFlow = tokenState.asSharedFlow()

    /**
     * Title of the subscription cell, chosen by whether the subscription is active.
     */
    private val titleState = eventFlow<String>()
    val titleStateFlow = titleState.asSharedFlow()

    private val activeState = eventFlow<Boolean>()
    val activeStateFlow = activeState.asSharedFlow()

    /**
     * True only when the bonus toggle is on and the user is not a guest.
     */
    private val bonusState = eventFlow<Boolean>()
    val bonusStateFlow = bonusState.asSharedFlow()

    // The account page event is tracked only once per view model
    private var reloadUserInfo = false
    /**
     * Created on first use by DatePatternProvider. The pattern gives the day without a leading
     * zero and the full month name in the default locale.
     */
    private val dateFormat = lazy(DatePatternProvider)

    /**
     * Sets Loading, then collects the user flow in viewModelScope. Every emission first calls
     * featureToggleManager.refresh in onEach. Then it either republishes all account state or, for
     * an empty id, signs out. Each call starts another collection of the user flow.
     */
    fun reloadUserInfo() {
        accountState.set(AccountState.Loading)

        userDelegate.getUser()
            .onEach { featureToggleManager.refresh() }
            .collectIn(viewModelScope) { user ->
                if (user.id.isNotEmpty()) {
                    phone = user.phone
                    accountState.set(AccountState.Idle)

                    // The mail and phone rows show the add text when the value is empty, and get a
                    // confirm hint only when a value exists but is unconfirmed. For example, an
                    // unconfirmed address shows the address with the confirm-mail hint, while an
                    // empty one shows the add text with no hint.
                    subscriptionsState.set(
                        listOf(
                            ContactUi(
                                resourcesProvider.getString(R.string.account__mail),
                                if (user.email.isEmpty()) resourcesProvider.getString(R.string.account__add) else user.email,
                                if (!user.emailConfirmed && user.email.isNotEmpty()) resourcesProvider.getString(R.string.account__confirm_mail) else null,
                                ContactType.Mail
                            ),
                            ContactUi(
                                resourcesProvider.getString(R.string.account__phone),
                                if (user.phone.isEmpty()) resourcesProvider.getString(R.string.account__add) else user.phone,
                                if (!user.phoneConfirmed && user.phone.isNotEmpty()) resourcesProvider.getString(R.string.account__confirm_phone) else null,
                                ContactType.Phone
                            ),
                            ContactUi(
                                resourcesProvider.getString(R.string.account__password),
                                resourcesProvider.getString(R.string.account__change),
                                null,
                                ContactType.Password
                            )
                        )
                    )

                    // A new session request starts on every user emission; the error callback
                    // publishes 0 in place of a count.
                    sessionsSource.getSessions()
                        .map { sessions -> sessions.size }
                        .subscribeIn(
                            viewModelScope,
                            { count -> subscriptionsCount.set(count) },
                            { subscriptionsCount.set(0) }
                        )

                    val subscription = user.subscription

                    // A missing subscription makes each safe call yield null, which orFalse and
                    // orZero replace before the values are used.
                    val isAutoProlong = (subscription?.recurrent).orFalse()
                    val isActive = (subscription?.active).orFalse()
                    // The date is formatted even for an inactive subscription, whose text below
                    // does not use it.
                    val prolongationDate =
                        LocalDate(subscription?.endsAt.orZero()).toString(dateFormat.value)

                    // Active and recurrent gives the renewal-date text, and active alone gives the
                    // end-date text. Any inactive subscription gives the inactive text, whatever
                    // its recurrent flag.
                    when {
                        isAutoProlong && isActive ->
                            resourcesProvider.format(
                                R.string.account__subscription_auto_prolongation_at,
                                prolongationDate
                            )
                        !isAutoProlong && isActive ->
                            resourcesProvider.format(
                                R.string.account__subscription_ends_at,
                                prolongationDate
                            )
                        else ->
                            resourcesProvider.getString(R.string.account__subscription_inactive)
                    }.also {
                        tokenState.set(it)
                    }

                    titleState.set(
                        resourcesProvider.getString(
                            if (isActive) R.string.account__viju_subscription else R.string.account__manage_subscription
                        )
                    )
                    activeState.set(isActive)
                    // The flag is set only after a user with an id, so emissions that lead to
                    // sign-out do not use up the single page event.
                    if (!reloadUserInfo) {
                        analytics.track(AccountPageEvent)
                        reloadUserInfo = true
                    }

                    // Reads the toggle's current value; refresh was already called for this
                    // emission in onEach.
                    bonusState.set(featureToggleManager.bonusEnabled.value && user.type != UserType.Guest)
                } else {
                    // An empty id counts as no signed-in user: logout runs in its own coroutine
                    // and no other state is published.
                    viewModelScope.launch {
                        logoutUseCase.logout()
                    }
                }
            }
    }

    /*
     * The account screen (AccountFragment) reads the parts under these names and drives the
     * navigation through them.
     */

    /**
     * With the screen's router and screen factory (the account component builds it so).
     */
    constructor(
        resourcesProvider: ResourcesProvider,
        sessionsSource: SessionsSource,
        logoutUseCase: LogoutUseCase,
        playerView: PlayerView2,
        analytics: Analytics,
        userDelegate: UserDelegate,
        featureToggleManager: FeatureToggleManager,
        router: VideoListView,
        requestFactory: RequestFactory,
    ) : this(resourcesProvider, sessionsSource, logoutUseCase, playerView, analytics, userDelegate, featureToggleManager) {
        // Only this constructor assigns router and requestFactory. The navigation methods and
        // navigator read them, and reading a lateinit property before it is set throws
        // UninitializedPropertyAccessException.
        this.router = router
        this.requestFactory = requestFactory
    }

    lateinit var router: VideoListView

    private lateinit var requestFactory: RequestFactory

    /**
     * The signed-in user's phone (the toolbar title), set before the account state turns Idle.
     */
    var phone: String? = null
        private set

    fun refresh() = reloadUserInfo()

    /**
     * These getters return the same flows as the public views above under the screen's names:
     * session count, status text, title and contact rows.
     */
    val devicesCountFlow get() = subscriptionsCountFlow

    val statusSubscriptionStateFlow get() = tokenStateFlow

    val subscribeStateFlow get() = titleStateFlow

    val contactsStateFlow get() = subscriptionsStateFlow

    /**
     * The support cell's subtitle: the ways to reach support.
     */
    val supportContactsStateFlow: kotlinx.coroutines.flow.Flow<String> =
        kotlinx.coroutines.flow.flowOf(resourcesProvider.getString(R.string.account__support_contacts))

    fun back() = router.exit()

    /**
     * Each screen method asks requestFactory for a request and hands it to router.updateVideo.
     */
    fun devices() = router.updateVideo(requestFactory.showInfo())

    /**
     * The offers, where the subscription is bought or changed.
     */
    fun subscription() = router.updateVideo(requestFactory.showPayment())

    fun bonus() = router.updateVideo(requestFactory.showHelp())

    fun support() = router.updateVideo(requestFactory.showOffers())

    /**
     * Signs out (the session ends and the local user data is cleared).
     */
    fun exit() {
        // The coroutine belongs to viewModelScope and is cancelled if the view model is cleared
        // before logout finishes.
        viewModelScope.launch { logoutUseCase.logout() }
    }

    /**
     * The API has no request that deletes an account: the account's session on this device ends,
     * as on sign-out.
     */
    fun deleteLogin() = exit()

    /** Signs out, as [exit] (the overflow popup's logout, LogoutAction). */
    fun logout() = exit()

    /** The offers, as they were loaded (OfferListHandler2). */
    val offers = eventFlow<List<Offer>>()

    /** The sign-out use case, for the logout coroutine (LogoutCoroutine). */
    val logoutInteractor: LogoutUseCase get() = logoutUseCase

    /**
     * The signed-in user, read once by the contact rows' handlers.
     */
    internal val userInfoFlow: UserDelegate get() = userDelegate

    /**
     * The contact rows' screens (phone, password).
     */
    val navigator: AccountContactsNavigator by lazy { AccountContactsNavigator(router, requestFactory) }

    /**
     * Where the contact rows' handlers send their analytics events (emit = track).
     */
    val stateHolder: Analytics get() = analytics

    /**
     * Each of these sends one fixed event to analytics per call, with no once-only guard like the
     * one for AccountPageEvent.
     */
    fun trackDataExit() = analytics.track(AccountExitEvent)

    fun trackJsonClickButtonExitPopUp() = analytics.track(AccountExitPopUpClickEvent)

    fun trackJsonClickButtonDeleteAccount() = analytics.track(AccountDeleteClickEvent)

    companion object {
        // Serves as the lazy initializer for dateFormat, so each view model builds its formatter
        // once, on the first date it formats.
        private object DatePatternProvider : () -> DateTimeFormatter {
            override fun invoke(): DateTimeFormatter = DateTimeFormat.forPattern("d MMMM")
        }
    }
}
