/*
 * Backs the bonus referral screen. loadBonusPrograms reads the current user: referral users are
 * sent to the referral screen, and all others get a fetch of the bonus programs.
 * BonusProgramsHandler and BonusProgramsErrorHandler feed the results back into this view model.
 * The text StateFlows start empty and the loading flow starts as Error. Sharing the link sets
 * skipRefresh, which makes one later load call return at once.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope

class RewardsViewModel(
    private val navigator: CatalogCallbacks,
    private val engine: PairCallback,
    private val referralRepository: UserDelegate,
    private val resources: ResourcesProvider,
    private val bonusRepository: BonusReferralProgramRepository,
    private val analytics: Analytics2,
) : ViewModelOwner() {
    /**
     * A one-shot flag set after sharing. After one share, the first refresh is skipped and clears
     * the flag, and the second refresh loads again.
     */
    private var skipRefresh: Boolean = false

    /**
     * Starts as Error rather than Loading; it only becomes Loading once loadBonusPrograms runs.
     */
    private val _loadingStateFlow = ContentState.Error.toStateFlow()
    val loadingStateFlow = _loadingStateFlow
    private val _titleTextFlow = "".toStateFlow()
    val titleTextFlow = _titleTextFlow
    private val _subtitleTextFlow = "".toStateFlow()
    val subtitleTextFlow = _subtitleTextFlow
    private val _buttonTextFlow = "".toStateFlow()
    val buttonTextFlow = _buttonTextFlow
    private val _priceTextFlow = "".toStateFlow()
    val priceTextFlow = _priceTextFlow

    /**
     * Lazy, so the formatter is built only when a date is first formatted.
     */
    private val dateFormatter by lazy { DateTimeFormats.ofPattern("d MMMM yyyy") }

    companion object {
        /**
         * Static so that callers without an instance can use it. It tracks an analytics event,
         * gives the navigator the link with the share label, then sets the flag so the next
         * refresh does nothing.
         */
        @JvmStatic
        fun onShareLinkReady(vm: RewardsViewModel, link: String) {
            vm.analytics.track(AnalyticsEvent4(5))
            vm.navigator.onLinkSelected(link, vm.resources.getString(R.string.bonus__share_link))
            vm.skipRefresh = true
        }
    }


    /**
     * The referral link of the shown bonus program; BonusProgramsHandler sets it.
     */
    var referralUrl: String? = null

    /**
     * The toolbar's navigation button leaves the screen.
     */
    fun onMenuClicked() {
        navigator.onRefresh()
    }

    /**
     * The continue button shares the program's referral link; without a link it does nothing.
     */
    fun onAddPartnerClicked() {
        referralUrl?.let { link -> onShareLinkReady(this, link) }
    }

    /**
     * The personal link copies the referral link to the clipboard.
     */
    fun onPersonalLinkClicked() {
        referralUrl?.let { link -> engine.onCodesReceived(resources.getString(R.string.bonus__share_link), link) }
    }

    /**
     * Loads the bonus programs again.
     */
    fun refresh() = loadBonusPrograms()

    fun loadBonusPrograms() {
        // The flag consumes exactly one load request and is cleared before returning.
        if (skipRefresh) {
            skipRefresh = false
            return
        }

        // Set before the user lookup, so progress shows even for a user who is then sent to the
        // referral screen.
        _loadingStateFlow.value = ContentState.Loading

        Coroutines.collectIn(
            channel = referralRepository.getUser(),
            scope = viewModelScope
        ) { user ->
            if (user.type != UserType.REFERRAL) {
                // Only non-referral users reach this fetch. Results arrive through
                // BonusProgramsHandler and failures through BonusProgramsErrorHandler, and both
                // are given this view model.
                val programs = bonusRepository.getBonusReferralPrograms()
                Coroutines.subscribe(
                    BonusProgramFlow(programs),
                    viewModelScope,
                    BonusProgramsHandler(this),
                    BonusProgramsErrorHandler(this)
                )
            } else
                navigator.openReferralScreen()
        }
    }

}
