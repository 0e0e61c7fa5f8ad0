package ru.valnovia.apps.viju

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.vellanix.apps.tv1000play.Backend
import ru.vellanix.apps.tv1000play.RunningApp
import ru.vellanix.apps.tv1000play.RunningApp.idle
import ru.vellanix.apps.tv1000play.RunningApp.launch
import ru.vellanix.apps.tv1000play.RunningApp.screen
import ru.vellanix.apps.tv1000play.RunningApp.shown

/**
 * The onboarding quiz, through the running app against the backend stand-in: on a first start
 * it follows the onboarding slides; its genre step lists the stand-in's quiz genres, its content
 * step the titles the stand-in serves for the picked genres, and its end keeps the picks and opens
 * the tab shell.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class OnboardingQuizTest {

    @get:Rule
    val backend = Backend()

    private fun QuizOnboardingFragment.pick(position: Int) {
        val list: RecyclerView = QuizOnboardingFragment.bindingOf(this).quizList
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun QuizOnboardingFragment.pressMainButton() {
        QuizOnboardingFragment.bindingOf(this).buttonQuizOnboarding.performClick()
        idle()
    }

    @Test
    fun afterTheSlidesTheQuizAsksForGenresThenTheirTitlesAndKeepsThePicks() {
        val activity = launch()
        activity.screen<OnboardingFragment>().binding.closeBtn.performClick()
        idle()

        val genreStep = activity.screen<GenreQuizOnboardingFragment>()
        assertEquals(listOf("g-drama", "g-comedy", "g-thriller", "g-scifi", "g-family"), genreStep.adapter.items.map { it.id })
        genreStep.pick(0)
        genreStep.pick(3)
        genreStep.pressMainButton()

        val contentStep = activity.screen<QuizOnboardingContentFragment>()
        val titles = contentStep.adapter.items.map { it.id }
        assertTrue(titles.isNotEmpty())
        contentStep.pick(0)
        contentStep.pressMainButton()
        // The finish shows for three seconds before the quiz closes.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        idle()

        val preferences = QuizPreferences(RunningApp.application.component.providePreferencesManager())
        assertEquals(QuizEndEvent(listOf("g-drama", "g-scifi"), emptyList(), listOf(titles[0])), preferences.loadFilters())
        assertTrue(preferences.isOnboardingShown())
        assertTrue(shown(activity.supportFragmentManager).any { it is TabFragment })
    }
}
