package ru.valnovia.apps.viju

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.vellanix.apps.tv1000play.RunningApp
import ru.vellanix.apps.tv1000play.RunningApp.idle
import ru.vellanix.apps.tv1000play.RunningApp.screen
import ru.vellanix.apps.tv1000play.RunningApp.shown
import ru.vellanix.apps.tv1000play.RunningApp.skipOnboarding
import ru.vellanix.apps.tv1000play.ui.RootActivity
import stubs.backend.BackendServer
import ru.vellanix.apps.tv1000play.RunningApp.openAccount

/**
 * Sign in, code login, password recovery: reached as a guest from the main page's
 * toolbar account action, against the backend stand-in (what it prints is read as its log).
 * Account settings: the sign-out from the account screen, opened from the main page toolbar's
 * profile item. Devices: the sessions list and ending another device's session (see openDevices).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class AccountTest {

    private lateinit var server: BackendServer
    private val printed = ByteArrayOutputStream()
    private val console = System.out

    @Before
    fun setUp() {
        // What the stand-in prints (its log) is read as a person reads it.
        System.setOut(PrintStream(TeeStream(console, printed), true))
        server = BackendServer.start(8080)
    }

    @After
    fun tearDown() {
        server.stop()
        System.setOut(console)
    }

    private class TeeStream(val a: java.io.OutputStream, val b: java.io.OutputStream) : java.io.OutputStream() {
        override fun write(c: Int) { a.write(c); b.write(c) }
        override fun write(buf: ByteArray, off: Int, len: Int) { a.write(buf, off, len); b.write(buf, off, len) }
    }

    /** The last value the stand-in's log printed after [prefix]. */
    private fun fromLog(prefix: String): String =
        Regex(Regex.escape(prefix) + "(\\S+)").findAll(printed.toString()).last().groupValues[1]

    private val controller by lazy { Robolectric.buildActivity(RootActivity::class.java) }

    /** A guest opens the sign-in from the main page's toolbar account action. */
    private fun openLogin(): Pair<RootActivity, LoginFragment2> {
        skipOnboarding()
        val activity = controller.setup().get().also { idle() }
        val shell = activity.screen<TabFragment>()
        // The bottom bar still marks MAIN at the start (the start tab is KINOM), so MAIN is reached
        // from another tab.
        shell.binding.bottomNavigation.selectedItemId = 2
        idle()
        shell.binding.bottomNavigation.selectedItemId = 0
        idle()
        activity.screen<MainFragment>().binding.toolbar.menu.performIdentifierAction(R.id.action_account, 0)
        idle()
        return activity to activity.screen()
    }

    private fun signedUpGuest(email: String, password: String) {
        RunningApp.signUp(email, password)
        runBlocking { RunningApp.application.component.provideLogoutUseCase().logout() }
    }

    /** A signed-up guest (password "secret-1") enters the e-mail on the sign-in: the password screen. */
    private fun openPasswordScreen(): Pair<RootActivity, PasswordFragment> {
        val email = "user-${System.nanoTime()}@example.com"
        signedUpGuest(email, "secret-1")
        val (activity, login) = openLogin()
        login.enter(email)
        return activity to activity.screen()
    }

    private fun LoginFragment2.enter(login: String) {
        binding.authEmailOrPhone.setText(login)
        idle()
        binding.btnAuth.performClick()
        idle()
    }

    /** Sets [password] on the set-new-password screen. */
    private fun RootActivity.setNewPassword(password: String) {
        val setNew = screen<SetNewPasswordFragment>()
        setNew.binding.authPassword.setText(password)
        idle()
        setNew.binding.enterButton.performClick()
        idle(40)
    }

    private fun PasswordFragment.enter(password: String) {
        binding.authPassword.setText(password)
        idle()
        binding.enterButton.performClick()
        idle(40)
    }

    private val authorized get() = RunningApp.application.component.provideUserDelegate().isAuthorized()

    @Test
    fun guestSignsInFromTheMainToolbarWithEmailAndPassword() {
        val (activity, password) = openPasswordScreen()

        password.enter("secret-1")

        assertTrue(authorized)
        // The sign-in chain closed: the tab shell is shown again.
        val shown = shown(activity.supportFragmentManager)
        assertTrue(shown.any { it is TabFragment })
        assertTrue(shown.none { it is LoginFragment2 || it is PasswordFragment })
        assertTrue(activity.screen<MainFragment>().binding.toolbar.menu.findItem(R.id.action_profile).isVisible)
    }

    /** A user signs out from the account screen's exit, confirmed; the main page is a guest's again. */
    @Test
    fun signedInUserLogsOutFromTheAccountScreen() {
        val activity = RunningApp.subscribersAccount()
        activity.screen<AccountFragment>().binding.toolbar.menu.performIdentifierAction(R.id.menu_exit, 0)
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(40)

        assertFalse(authorized)
        assertTrue(shown(activity.supportFragmentManager).none { it is AccountFragment })
        assertFalse(activity.screen<MainFragment>().binding.toolbar.menu.findItem(R.id.action_profile).isVisible)
    }

    @Test
    fun wrongPasswordShowsTheErrorAndStaysOnThePasswordScreen() {
        val (activity, password) = openPasswordScreen()

        password.enter("wrong-pass")

        assertEquals("Wrong password", password.binding.textError.text.toString())
        assertTrue(shown(activity.supportFragmentManager).last() is PasswordFragment)
        assertTrue(!authorized)
    }

    /** Deleting a character of the password types no invalid character: no charset error shows. */
    @Test
    fun deletingInThePasswordFieldShowsNoCharsetError() {
        val field = openPasswordScreen().second.binding.authPassword
        field.setText("secret")
        field.text!!.delete(5, 6)
        idle()

        assertEquals("secre", field.text.toString())
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unknownEmailIsRefusedOnSignIn() {
        val (activity, login) = openLogin()

        login.enter("new-${System.nanoTime()}@example.com")

        assertEquals("This e-mail is not registered", login.binding.errorText.text.toString())
        assertTrue(shown(activity.supportFragmentManager).last() is LoginFragment2)
    }

    @Test
    fun codeSentByTextMessageSignsInAndSetsThePassword() {
        val (activity, login) = openLogin()
        login.binding.authEmailOrPhone.setText("+7 900 123-45-67")
        idle()
        login.binding.btnLoginSms.performClick()
        idle()

        val code = fromLog("OTP code for +79001234567: ")
        activity.screen<RecoveryPasswordFragment>().binding.pin.setText(code)
        idle(40)
        // The checked code opens the new password screen two seconds later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idle()
        activity.setNewPassword("better-2")

        assertTrue(shown(activity.supportFragmentManager).last() is AuthSuccessFragment)
        assertTrue(authorized)
    }

    @Test
    fun forgottenPasswordIsSetAnewThroughTheMailedLink() {
        val email = "j20-${System.nanoTime()}@example.com"
        signedUpGuest(email, "secret-1")
        val (activity, login) = openLogin()
        login.enter(email)
        activity.screen<PasswordFragment>().binding.alternativeButtonText.performClick()
        idle()
        activity.screen<LoginFragment>().requireView().findViewById<View>(R.id.continue_button).performClick()
        idle(40)
        val recovery = activity.screen<RecoveryPasswordFragment>()
        assertEquals("We have sent a recovery link to $email", recovery.binding.title.text.toString())
        recovery.binding.finishButton.performClick()
        idle()

        // The user opens the link the mail carries (the stand-in prints it).
        val token = fromLog("password recovery token for $email: ")
        controller.newIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/auth?type=sign-in&step=password-restore&token=$token"))
        )
        idle(40)
        activity.setNewPassword("better-2")

        assertTrue(shown(activity.supportFragmentManager).last() is AuthSuccessFragment)
        val signIn = RunningApp.application.component.provideApiService()
        assertEquals(email, runBlocking { signIn.signInWithPassword("", email, "better-2").first() }.user.email)
    }

    /** A request to the stand-in from another device (a phone, a TV), outside the app. */
    private fun post(path: String, body: String) =
        OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:8080$path")
                .post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()

    private val sessionsOnTheBackend get() =
        runBlocking { RunningApp.application.component.provideSessionsSource().getSessions().first() }.size

    /**
     * A subscriber opens the account from the main page toolbar (RunningApp.openAccount); from
     * there the user goes on by clicks.
     */
    private fun openDevices(): Pair<RootActivity, DevicesFragment> {
        skipOnboarding()
        RunningApp.subscribe()
        val activity = controller.setup().get().also { idle() }
        activity.openAccount().binding.cellDevices.performClick()
        idle(40)
        return activity to activity.screen()
    }

    @Test
    fun devicesListTheSessionsAndAnotherDevicesSessionIsEnded() {
        val email = "j22-${System.nanoTime()}@example.com"
        RunningApp.signUp(email, "secret-1")
        post("/api/v1/sessions", """{"email":"$email","password":"secret-1"}""")
        val (activity, devices) = openDevices()
        val list = devices.requireView().findViewById<RecyclerView>(R.id.list_devices)
        assertEquals(2, list.adapter!!.itemCount)

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The other device's row has the disconnect button (this device's own has none).
        val other = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.disable) }
            .single { it.visibility == View.VISIBLE }
        other.performClick()
        idle(40)

        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(1, sessionsOnTheBackend)
        // The devices opened over the account: Back shows the account again.
        activity.onBackPressed()
        idle()
        assertTrue(shown(activity.supportFragmentManager).any { it is AccountFragment })
    }
}
