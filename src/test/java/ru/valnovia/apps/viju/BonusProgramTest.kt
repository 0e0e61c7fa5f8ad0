package ru.valnovia.apps.viju

import android.content.Intent
import android.view.View
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.vellanix.apps.tv1000play.Backend
import ru.vellanix.apps.tv1000play.RunningApp.idle
import ru.vellanix.apps.tv1000play.RunningApp.screen
import ru.vellanix.apps.tv1000play.RunningApp.subscribersAccount
import stubs.backend.BackendServer

/**
 * The bonus program: the account's bonus cell opens the bonus program screen, which shows
 * the referral program of GET /api/v1/bonus_programs/referral and shares the user's referral link;
 * the cell shows only while the bonus toggle (custom value tv_bonus_program) is on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class BonusProgramTest {

    @get:Rule
    val backend = Backend()

    @Test
    fun bonusCellOpensTheReferralProgram() {
        val activity = subscribersAccount()
        val account = activity.screen<AccountFragment>()
        assertEquals(View.VISIBLE, account.binding.cellBonus.visibility)

        account.binding.cellBonus.performClick()
        idle()

        val bonus = activity.screen<BonusProgramDetailsFragment>().requireView()
        assertEquals("A free month for you and a friend", bonus.findViewById<TextView>(R.id.title_bonus).text.toString())
        assertEquals(
            "When a friend joins by your link, you both get a month of subscription.",
            bonus.findViewById<TextView>(R.id.info_bonus).text.toString(),
        )

        // The continue button shares the user's referral link.
        bonus.findViewById<View>(R.id.continue_btn).performClick()
        idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        assertTrue(shared, shared.startsWith("http://127.0.0.1:8080/r/"))
    }

    @Test
    fun bonusCellIsHiddenWhenTheBonusToggleIsOff() {
        // The stand-in's data with the bonus program toggle off.
        backend.server.stop()
        val data = File("stubs/backend/data/catalog.json").readText()
            .replace("\"tv_bonus_program\", \"status\": true", "\"tv_bonus_program\", \"status\": false")
        val file = File.createTempFile("catalog", ".json").apply { writeText(data); deleteOnExit() }
        backend.server = BackendServer.start(8080, file.toPath())

        val account = subscribersAccount().screen<AccountFragment>()

        assertEquals(View.GONE, account.binding.cellBonus.visibility)
    }
}
