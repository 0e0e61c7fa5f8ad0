package ru.vellanix.apps.tv1000play

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import ru.vellanix.apps.tv1000play.RunningApp.idle
import ru.vellanix.apps.tv1000play.RunningApp.launch
import ru.vellanix.apps.tv1000play.RunningApp.shown
import ru.vellanix.apps.tv1000play.RunningApp.skipOnboarding
import ru.valnovia.apps.viju.CatalogFragment
import ru.valnovia.apps.viju.GenreQuizOnboardingFragment
import ru.valnovia.apps.viju.OnboardingFragment
import ru.valnovia.apps.viju.OnboardingPreferences2
import ru.valnovia.apps.viju.R
import ru.valnovia.apps.viju.TabFragment
import ru.vellanix.apps.tv1000play.ui.RootActivity

/**
 * The start: ProductXApplication and RootActivity as the app runs them, against the
 * backend stand-in on the port the app's setting names (its data turns the kinom toggle on).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class StartTest {

    @get:Rule
    val backend = Backend()

    @Test
    fun firstStartShowsTheOnboardingSlidesAndFinishingThemCompletesIt() {
        val activity = launch()
        val onboarding = shown(activity.supportFragmentManager).filterIsInstance<OnboardingFragment>().single()
        val continueButton = onboarding.requireView().findViewById<View>(R.id.continue_button)
        repeat(10) {
            if (onboarding.isAdded) continueButton.performClick()
            idle()
        }

        val preferences = (activity.application as ProductXApplication).component.providePreferencesManager()
        assertTrue(OnboardingPreferences2(preferences).isCompleted())
        // On a first start the onboarding quiz follows the slides (OnboardingQuizTest goes on).
        assertTrue(shown(activity.supportFragmentManager).any { it is GenreQuizOnboardingFragment })
    }

    @Test
    fun completedOnboardingOpensTheTabShellOnTheToggledStartTab() {
        skipOnboarding()

        val controller = Robolectric.buildActivity(RootActivity::class.java).setup()
        idle()
        val shell = shown(controller.get().supportFragmentManager).filterIsInstance<TabFragment>().single()
        assertEquals(listOf("MAIN", "KINOM", "CATALOG", "TV_CHANNELS", "MY_COLLECTION"), shell.tabs.map { it.id })
        assertEquals(5, shell.binding.bottomNavigation.menu.size())
        // The stand-in's custom_values turn kinom_enabled on: KINOM is the start tab, not MAIN.
        assertEquals(1, shell.currentTabId)
        assertEquals(1, shell.binding.bottomNavigation.selectedItemId)

        shell.binding.bottomNavigation.selectedItemId = 2
        idle()
        assertTrue(shown(shell.childFragmentManager).single() is CatalogFragment)

        // The picked tab is the one restored when the activity is recreated.
        controller.recreate()
        idle()
        val restored = shown(controller.get().supportFragmentManager).filterIsInstance<TabFragment>().single()
        assertEquals(2, restored.currentTabId)
        assertTrue(shown(restored.childFragmentManager).single() is CatalogFragment)
    }
}
