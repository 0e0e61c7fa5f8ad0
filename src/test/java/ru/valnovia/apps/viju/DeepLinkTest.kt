/*
 * Each test opens RootActivity through open with a VIEW intent carrying one link, then reads the
 * screen that is shown. open builds and sets up the activity and calls idle before returning, so
 * the checks run afterwards. The tests check either the fragment's arguments, which carry the ids
 * parsed from the link, or which fragments shown finds in the activity's fragment manager.
 */
package ru.valnovia.apps.viju

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.vellanix.apps.tv1000play.Backend
import ru.vellanix.apps.tv1000play.RunningApp.idle
import ru.vellanix.apps.tv1000play.RunningApp.screen
import ru.vellanix.apps.tv1000play.RunningApp.shown
import ru.vellanix.apps.tv1000play.RunningApp.skipOnboarding
import ru.vellanix.apps.tv1000play.ui.RootActivity

/**
 * Deep links: RootActivity opened with a VIEW intent shows the screen the link names
 * (DeepLinkRouter): a playlist's moments in the Kinoms tape, the set-new-password screen of a
 * password-restore link; an auth link of another step leaves the start screen as it is.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class DeepLinkTest {

    @get:Rule
    val backend = Backend()

    /**
     * Runs before every test, so skipOnboarding has been called before open builds the activity.
     */
    @Before
    fun setUp() {
        skipOnboarding()
    }

    /**
     * setup() drives the activity through create, start and resume with the intent.
     */
    private fun open(link: String): RootActivity =
        Robolectric.buildActivity(RootActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            .setup().get().also { idle() }

    @Test
    fun playlistLinkOpensTheKinomsTapeAtTheMoment() {
        // The path segment pl-best and the momentId query value become the two arguments checked
        // below.
        val tape = open("https://example.org/playlisty/pl-best?momentId=mo-2").screen<KinomsTapeFragment>()
        assertEquals("pl-best", tape.requireArguments().getString("id_playlist_key"))
        assertEquals("mo-2", tape.requireArguments().getString("id_video_moment_key"))
    }

    @Test
    fun passwordRestoreLinkOpensTheSetNewPasswordScreen() {
        // The token query value is expected in ARG_TOKEN.
        val screen = open("https://example.org/auth?type=sign-in&step=password-restore&token=restore-1")
            .screen<SetNewPasswordFragment>()
        assertEquals("restore-1", screen.requireArguments().getString("ARG_TOKEN"))
    }

    @Test
    fun authLinkOfAnotherStepOpensOnlyTheStartScreen() {
        // Same type and token as the restore link, but step is confirm-email.
        val activity = open("https://example.org/auth?type=sign-in&step=confirm-email&token=restore-1")

        assertTrue(shown(activity.supportFragmentManager).any { it is TabFragment })
        assertTrue(shown(activity.supportFragmentManager).none { it is SetNewPasswordFragment })
    }

    @Test
    fun filmLinkOpensTheCardOfThatFilm() {
        // The path segment after filmy is expected as content_id_key.
        val card = open("https://example.org/filmy/m-copper").screen<CardMovieFragment>()
        assertEquals("m-copper", card.requireArguments().getString("content_id_key"))
    }
}
