/*
 * Fills the subscription screen's text streams once, at construction, from the subscription in
 * params. An active subscription yields one info string built from date, name, amount and a
 * provider-specific manage hint. An inactive one is accepted only for the partner provider, with
 * fixed title and info and a hidden button. Button updates also come from user data collected by
 * SubscriptionButtonUpdater.
 */
package ru.valnovia.apps.viju

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import androidx.lifecycle.viewModelScope

class SubscriptionViewModel(
    internal val params: Params,
    private val subscriptionRepository: UserDelegate,
    internal val resources: ResourcesProvider,
    internal val navigator: SubscriptionNavigator
) : ViewModelOwner() {

    private val titleState = MutableEventFlow<String>()
    val title = titleState.asLiveFlow()

    private val infoState = MutableEventFlow<String>()
    val info = infoState.asLiveFlow()

    /**
     * These two are internal, unlike title and info, so module code outside the class can emit to
     * them; the updater started in init receives this view model.
     */
    internal val buttonTextState = MutableEventFlow<String>()
    val buttonText = buttonTextState.asLiveFlow()

    internal val buttonVisibleState = MutableEventFlow<Boolean>()
    val buttonVisible = buttonVisibleState.asLiveFlow()

    /**
     * Built on first use, which happens only for an active subscription; prints the day unpadded
     * and the full month name.
     */
    private val dateFormatter by lazy { DateTimeFormat.forPattern("d MMMM") }

    init {
        subscriptionRepository.observeUserData()
            .collectIn(viewModelScope, SubscriptionButtonUpdater(this, params.subscription))

        with(params.subscription) {
            if (active) {
                val date = LocalDate(prolongationDate).toString(dateFormatter)
                val manageText = resources.getString(
                    when (provider) {
                        AuthProvider.GoogleProvider -> R.string.subscription__manage_subscription_google
                        AuthProvider.AppleProvider -> R.string.subscription__manage_subscription_apple
                        else -> R.string.subscription__manage_subscription_web
                    }
                )
                val infoRes = when {
                    // Partner subscriptions get the partner text whatever autoRenewal says.
                    provider == AuthProvider.ApiProvider -> R.string.subscription__info_partner
                    autoRenewal -> R.string.subscription__payment_info
                    else -> R.string.subscription__payment_info_but_canceled
                }
                infoState.offerNullable(
                    resources.getFormattedString(infoRes, date, name, amount, manageText)
                )
            } else {
                if (provider != AuthProvider.ApiProvider) {
                    // Any other provider with an inactive subscription makes construction fail.
                    throw IllegalStateException("No valid parameters to show subscription screen")
                }
                titleState.offerNullable(resources.getString(R.string.subscription__info_partner_expired_title))
                infoState.offerNullable(resources.getString(R.string.subscription__info_partner_expired_info))
                buttonVisibleState.offerNullable(false)
            }
        }

    }

    data class Params(
        val subscription: ContentDetails
    )
}
