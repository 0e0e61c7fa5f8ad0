package ru.valnovia.apps.viju

import android.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.vellanix.apps.tv1000play.Backend
import ru.vellanix.apps.tv1000play.RunningApp
import ru.vellanix.apps.tv1000play.RunningApp.idle
import ru.vellanix.apps.tv1000play.RunningApp.launch
import ru.vellanix.apps.tv1000play.RunningApp.screen
import ru.vellanix.apps.tv1000play.RunningApp.shown
import ru.vellanix.apps.tv1000play.RunningApp.signUp
import ru.vellanix.apps.tv1000play.RunningApp.skipOnboarding
import ru.vellanix.apps.tv1000play.ui.RootActivity
import stubs.backend.BackendServer

/**
 * Subscriptions: the paywall a signed-in user without a subscription sees at launch (the
 * offers of GET /api/v1/offers), the choice of an offer, the store purchase on the payment method
 * screen and its receipt sent to POST /api/v1/subscriptions/process_receipt, the success screen
 * after it, the card payment (the offer's payment link of GET /api/v1/offers/{id}/payment_link,
 * opened in the browser) and the "already paid" dialog for a store purchase held when the paywall
 * opens, with the offers screen's error when that purchase cannot be made good.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class SubscriptionTest {

    @get:Rule
    val backend = Backend()

    /** Launches as a new signed-in user without a subscription: the offers screen shows. */
    private fun paywall(): Pair<RootActivity, OfferInfoFragment> {
        skipOnboarding()
        signUp()
        val activity = launch()
        return activity to activity.screen<OfferInfoFragment>()
    }

    /** Picks the offer at [position] on the offers screen and goes on to the payment method screen. */
    private fun chooseOffer(activity: RootActivity, offers: OfferInfoFragment, position: Int): PaymentMethodFragment {
        offers.binding.offersList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        offers.binding.continueButton.performClick()
        idle()
        return activity.screen()
    }

    private fun payThroughTheStore(payment: PaymentMethodFragment) {
        payment.requireView().findViewById<View>(R.id.cell_store).performClick()
        idle()
        payment.requireView().findViewById<View>(R.id.continue_button).performClick()
        idle()
    }

    @Test
    fun storePurchaseOfTheChosenOfferMakesTheUserASubscriber() {
        val (activity, offers) = paywall()
        // The store offers of the stand-in (the card offer is not a store one), the best one chosen.
        val shown = offers.viewModel.offers.replayCache.last()
        assertEquals(listOf("of-month", "of-year"), shown.map { it.id })
        assertEquals("of-year", offers.viewModel.offerRepository.selectedOffer?.id)
        assertEquals("Choose a subscription", offers.binding.headerOffer.text.toString())
        // Several offers: their list shows in place of the single price, right under the header.
        assertTrue(offers.binding.offersList.isShown && !offers.binding.cellPrice.isShown)
        assertEquals(0, (offers.binding.headerOffer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
        // The store will report the monthly product as bought (the stand-in's purchases).
        UnpaidBilling.setPurchases(RunningApp.application, listOf(MyCollectionItem("catalog_monthly_sub", "token-1")))

        val payment = chooseOffer(activity, offers, 0)
        assertEquals("of-month", offers.viewModel.offerRepository.selectedOffer?.id)
        payThroughTheStore(payment)

        assertEquals(LoadState.Content, payment.viewModel.screenState.value)
        val user = runBlocking { RunningApp.application.component.provideUserDelegate().getUser(true).first() }
        assertEquals(SubscriptionStatus.ACTIVE, user.subStatus())
        // The success screen of the subscription opens over the payment method screen.
        val success = activity.screen<SubscriptionSuccessFragment>()
        assertEquals(
            activity.getString(R.string.subscription__success_title),
            success.requireView().findViewById<TextView>(R.id.subscription_status).text.toString(),
        )
        // The next launch passes the licence check: the tab shell opens.
        val next = launch()
        assertTrue(shown(next.supportFragmentManager).any { it is TabFragment })
    }

    @Test
    fun offersShowWithTheLocalTextsWhenTheirGeneralInformationFails() {
        // The stand-in's data without the offers' general information: its page answers null.
        backend.server.stop()
        val data = JsonParser.parseString(File(BackendServer.DEFAULT_DATA_FILE).readText()).asJsonObject
        data.remove("offers_general_info")
        val file = File.createTempFile("catalog", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        backend.server = BackendServer.start(8080, file.toPath())

        val (activity, offers) = paywall()

        assertEquals(listOf("of-month", "of-year"), offers.viewModel.offers.replayCache.last().map { it.id })
        assertEquals(activity.getString(R.string.subscription__promo_1), offers.viewModel.promos.replayCache.last().first())
    }

    @Test
    fun storePurchaseThatFailsShowsTheErrorAndGrantsNothing() {
        val (activity, offers) = paywall()

        val payment = chooseOffer(activity, offers, 0)
        payThroughTheStore(payment)

        assertEquals(LoadState.Error, payment.viewModel.screenState.value)
        assertTrue(payment.childFragmentManager.fragments.any { it is SubscriptionMessages })
        val user = runBlocking { RunningApp.application.component.provideUserDelegate().getUser(true).first() }
        assertEquals(SubscriptionStatus.NO_SUBSCRIBER, user.subStatus())
    }

    @Test
    fun cardPaymentOpensTheOffersPaymentLink() {
        val (activity, offers) = paywall()
        // A browser that opens web links.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(activity.packageManager).addActivityIfNotPresent(browser)
        shadowOf(activity.packageManager).addIntentFilterForActivity(
            browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") },
        )

        val payment = chooseOffer(activity, offers, 0)
        payment.requireView().findViewById<View>(R.id.cell_bank_card).performClick()
        idle()
        payment.requireView().findViewById<View>(R.id.continue_button).performClick()
        idle()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString.orEmpty(), opened.dataString.orEmpty().startsWith("http://127.0.0.1:8080/payture/pay/"))
    }

    @Test
    fun storePurchaseHeldWhenThePaywallOpensIsOfferedAndMadeGood() {
        // The store holds a purchase of the monthly product already (not the offer chosen first).
        UnpaidBilling.setPurchases(RunningApp.application, listOf(MyCollectionItem("catalog_monthly_sub", "token-2")))
        val (_, offers) = paywall()

        val dialog = offers.childFragmentManager.fragments.filterIsInstance<AlreadyPaidMessages>().single()
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        val user = runBlocking { RunningApp.application.component.provideUserDelegate().getUser(true).first() }
        assertEquals(SubscriptionStatus.ACTIVE, user.subStatus())
    }

    @Test
    fun storePurchaseHeldThatCannotBeMadeGoodShowsTheOffersError() {
        UnpaidBilling.setPurchases(RunningApp.application, listOf(MyCollectionItem("catalog_monthly_sub", "token-3")))
        val (_, offers) = paywall()
        val dialog = offers.childFragmentManager.fragments.filterIsInstance<AlreadyPaidMessages>().single()

        // The backend is gone when OK has the purchase made good.
        backend.server.stop()
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(100)

        assertEquals(LoadState.Error, offers.viewModel.offerRepository.status.value)
        assertTrue(offers.childFragmentManager.fragments.any { it is OffersErrorDialog })
        // Running again for the rule to stop at the end.
        backend.server = BackendServer.start(8080)
    }
}
