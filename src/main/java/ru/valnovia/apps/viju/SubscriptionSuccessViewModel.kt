/*
 * Builds the text shown after a successful subscription purchase and closes the screen on request.
 * The init block formats one message from the subscription's details and emits it once into
 * messageState. message exposes it read-only, and successMessage wraps each value with a fixed
 * title, icon and button resources.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import ru.valnovia.apps.viju.AuthProvider.GoogleProvider

class SubscriptionSuccessViewModel(
    params: Params,
    private val context: ResourcesProvider,
    private val router: ContentScope,
) : ViewModelOwner() {
    /**
     * Must be declared above init, which emits into it during construction.
     */
    private val messageState: EventFlow<String> = createChannel()
    val message: ListFlow<String> = asReadOnly(messageState)

    /**
     * The success message with the screen's title, icon and button text.
     */
    val successMessage: Flow<SubscriptionSuccessMessage> = message.map {
        SubscriptionSuccessMessage(
            message = it,
            title = context.getString(R.string.subscription__success_title),
            iconRes = R.drawable.ic_menu_item_check,
            buttonTextRes = R.string.subscription__ok,
        )
    }

    /**
     * Lazy, so the formatter is created on first use in init; the pattern d MMMM gives, for
     * example, 5 March, with the month name in the default locale.
     */
    private val dateFormat: DateTimeFormatter by lazy(DateFormatFactory)

    init {
        val sub: ContentDetails = params.subscription
        val prolongationDate: String = LocalDate(sub.expiresAt).toString(dateFormat)
        // Google and Apple providers get their own store text; any other provider gets the web
        // text.
        val source =
            if (sub.provider == AuthProvider.GoogleProvider) context.getString(R.string.subscription__manage_subscription_google)
            else if (sub.provider == AuthProvider.AppleProvider) context.getString(R.string.subscription__manage_subscription_apple)
            else context.getString(R.string.subscription__manage_subscription_web)
        // A trial period above zero picks the trial wording, so 7 gives the trial text and 0 gives
        // the plain one.
        val resId =
            if (sub.trialPeriod > 0L) R.string.subscription__payment_trial_success_info
            else R.string.subscription__payment_success_info
        // The arguments go in this order: date, title, price, source, trial length; toInt
        // truncates the Long trial period.
        val text = context.getString(
            resId,
            prolongationDate,
            sub.title,
            sub.price,
            source,
            sub.trialPeriodUnit.format(context, sub.trialPeriod.toInt())
        )
        messageState.tryEmit(text)
    }

    fun onDoneClicked() {
        router.finish(bundleOf())
    }

    /**
     * The screen's action (its button, as TargetClickListener forwards it) closes it as done.
     */
    fun onActionClicked() = onDoneClicked()

    class Params(val subscription: ContentDetails) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false
            if (subscription != other.subscription) return false
            return true
        }

        override fun hashCode(): Int {
            return subscription.hashCode()
        }

        override fun toString(): String {
            return "Params(subscription=" + subscription + ")"
        }
    }


    object DateFormatFactory : () -> DateTimeFormatter {
        override fun invoke(): DateTimeFormatter {
            return DateTimeFormat.forPattern("d MMMM")
        }
    }
}
