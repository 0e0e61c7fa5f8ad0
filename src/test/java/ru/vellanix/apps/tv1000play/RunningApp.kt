package ru.vellanix.apps.tv1000play

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.valnovia.apps.viju.AccountFragment
import ru.valnovia.apps.viju.CardMovieFragment
import ru.valnovia.apps.viju.ContentKind
import ru.valnovia.apps.viju.MainFragment
import ru.valnovia.apps.viju.MyCollectionItem
import ru.valnovia.apps.viju.OnboardingPreferences2
import ru.valnovia.apps.viju.R
import ru.valnovia.apps.viju.TabFragment
import ru.valnovia.apps.viju.UnpaidBilling
import ru.vellanix.apps.tv1000play.model.models.auth.User
import ru.vellanix.apps.tv1000play.ui.RootActivity
import stubs.backend.BackendServer

/**
 * Test helper for the job tests: the app as it runs (ProductXApplication's component, RootActivity),
 * against the backend stand-in that the tests start on the port the app's setting names.
 */
object RunningApp {

    val application: ProductXApplication
        get() = RuntimeEnvironment.getApplication() as ProductXApplication

    /** Marks the onboarding slides as seen, so that the start opens the tab shell. */
    fun skipOnboarding() {
        OnboardingPreferences2(application.component.providePreferencesManager()).setOnboardingWasShown(true)
    }

    /** Signs a new user up through the app's own auth repository; the session is the app's from then on. */
    fun signUp(email: String = "user-${System.nanoTime()}@example.com", password: String = "secret-1"): User =
        runBlocking { application.component.provideApiService().signUp("", email, password, mapOf("name" to "Tester")).first().user }

    /**
     * The store reports [productId] as bought (the billing stand-in's purchases, set by the test) and
     * the app's purchase repository sends its receipt to the backend, which activates the offer.
     */
    fun subscribe(offerId: String = "of-month", productId: String = "catalog_monthly_sub") = runBlocking {
        UnpaidBilling.setPurchases(application, listOf(MyCollectionItem(productId, "token-${System.nanoTime()}")))
        application.component.provideOfferRepository().purchase(offerId, productId).first()
    }

    /** Opens the account screen of a signed-in user from the main page toolbar's profile item. */
    fun RootActivity.openAccount(): AccountFragment {
        screen<TabFragment>().binding.bottomNavigation.selectedItemId = 0
        idle()
        screen<MainFragment>().binding.toolbar.menu.performIdentifierAction(R.id.action_profile, 0)
        idle()
        return screen()
    }

    /** Opens the card of content [id] of [kind], as the request factory's card screen. */
    fun RootActivity.openCard(id: String, kind: ContentKind): CardMovieFragment {
        router.updateVideo(RunningApp.application.component.provideRequestFactory().showNotice(id, kind.ordinal, ""))
        idle()
        return screen()
    }

    /** The app of a new subscriber, started past the onboarding. */
    fun subscriber(): RootActivity {
        skipOnboarding()
        signUp()
        subscribe()
        return launch()
    }

    /** A new subscriber's account screen. */
    fun subscribersAccount(): RootActivity = subscriber().also { it.openAccount() }

    fun launch(): RootActivity = Robolectric.buildActivity(RootActivity::class.java).setup().get().also { idle() }

    /** Runs the main looper while the app's background work (network, database) comes back to it. */
    fun idle(rounds: Int = 20) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /** The visible fragments, parents before their children. */
    fun shown(manager: FragmentManager): List<Fragment> =
        manager.fragments.filter { it.isVisible }.flatMap { listOf(it) + shown(it.childFragmentManager) }

    inline fun <reified T : Fragment> FragmentActivity.screen(): T =
        shown(supportFragmentManager).filterIsInstance<T>().last()
}

/** The backend stand-in on the port that the app's setting names, for the time of each test. */
class Backend : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer.start(8080)
    }

    override fun after() = server.stop()
}
