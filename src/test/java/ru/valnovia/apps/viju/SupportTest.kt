package ru.valnovia.apps.viju

import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.vellanix.apps.tv1000play.RunningApp
import ru.vellanix.apps.tv1000play.RunningApp.idle
import ru.vellanix.apps.tv1000play.RunningApp.launch
import ru.vellanix.apps.tv1000play.RunningApp.screen
import ru.vellanix.apps.tv1000play.RunningApp.signUp
import ru.vellanix.apps.tv1000play.RunningApp.skipOnboarding
import ru.vellanix.apps.tv1000play.RunningApp.subscribe
import ru.vellanix.apps.tv1000play.ui.RootActivity
import stubs.backend.BackendServer

/**
 * J25, support: the account's support cell opens the support chat form; a sent form starts the
 * chat (the chat SDK's stand-in) with the name and e-mail given, which are kept for the next visit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class SupportTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(8080)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** A subscriber's account screen (opened on the root router, as the account screen is opened). */
    private fun account(): RootActivity {
        skipOnboarding()
        signUp()
        subscribe()
        val activity = launch()
        activity.router.navigateTo(activity.destinations.showPromo())
        idle()
        return activity
    }

    @Test
    fun supportCellOpensTheChatFormAndASentFormStartsTheChat() {
        val activity = account()
        val account = activity.screen<AccountFragment>()
        account.binding.cellSupport.performClick()
        idle()
        val support = activity.screen<SupportChatFragment>()

        support.binding.supportName.setText("Tester")
        support.binding.supportEmail.setText("tester@example.com")
        support.binding.startChatButton.performClick()
        idle()

        assertTrue(support.childFragmentManager.fragments.any { it is ChatFragment })
        val preferences = RunningApp.application.component.provideChatPreferences()
        assertEquals("tester@example.com", preferences.email)
        assertEquals("Tester", preferences.name)
    }
}
