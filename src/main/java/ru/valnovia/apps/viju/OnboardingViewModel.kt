package ru.valnovia.apps.viju

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Leaves the onboarding slides.
 */
interface OnboardingNavigator {
    /**
     * Opens the start screen that follows the finished onboarding (the bottom-navigation shell).
     */
    fun openMain()
}

/**
 * The onboarding navigator on the root router: the shell (RequestFactory.showFavorites = TabScreen)
 * replaces the whole chain, as RootActivity opens it for a completed onboarding.
 */
class OnboardingRouter(
    private val router: VideoListView,
    private val requestFactory: RequestFactory,
    private val quizPreferences: QuizPreferencesSource,
) : OnboardingNavigator {
    /**
     * The onboarding quiz (its genre step, IntroScreen) follows the slides while it was never
     * passed; its end opens the tab shell (QuizFlowNavigator).
     */
    override fun openMain() {
        if (!quizPreferences.isOnboardingShown()) {
            router.showVideo(requestFactory.showIntro())
        } else {
            router.showVideo(requestFactory.showFavorites())
        }
    }
}

/**
 * The onboarding slides (stories): each slide plays its video under its header and moves on by
 * itself after [SLIDE_DURATION_MS]; taps go to the next / previous slide. Leaving the last slide or
 * skipping marks the onboarding as shown (OnboardingPreferences) and opens the main screen.
 * The slides are the app's own resources (string resources onboarding__slide_*).
 */
class OnboardingViewModel(
    private val resourcesProvider: ResourcesProvider,
    val analytics: Analytics2,
    private val navigator: OnboardingNavigator,
    private val onboardingPreferences: OnboardingPreferences,
    val videoPlayerDelegate: PlayerHandle,
    private val featureToggleManager: FeatureToggleManager,
) : ViewModel() {

    internal val slideItems: List<UiOnboarding> = SLIDES.map { (header, video, preview) ->
        UiOnboarding(
            videoLink = resourcesProvider.getString(video),
            previewLink = resourcesProvider.getString(preview),
            header = resourcesProvider.getString(header),
        )
    }

    /** Index of the slide shown. */
    val mutablePageIndex = MutableStateFlow(0)

    /** Header text of the slide shown. */
    val mutableHeaderText = MutableStateFlow(slideItems.firstOrNull()?.header.orEmpty())

    /** Whether the skip (close) button is shown. */
    val mutableSkipVisible = MutableStateFlow(false)

    /** Whether the slide's preview image covers the video (until the video is ready). */
    val mutablePreviewVisible = MutableStateFlow(true)

    /**
     * The running slide's timer, started once the slide's video is ready: it moves on to the next
     * slide when the time is over.
     */
    var session: Job = Job().apply { complete() }
        private set

    private var finished = false

    init {
        videoPlayerDelegate.setMuted(true)
        videoPlayerDelegate.setOnReady {
            mutablePreviewVisible.value = false
            if (!session.isActive) startSession()
        }
        showSlide(0)
    }

    /**
     * Shows the slide [index]: header, preview over the video, the video; the slide's timer starts
     * when the video is ready (at once for a slide without video).
     */
    fun showSlide(index: Int) {
        val slide = slideItems.getOrNull(index) ?: return
        session.cancel()
        mutablePageIndex.value = index
        mutableHeaderText.value = slide.header
        mutablePreviewVisible.value = true
        if (slide.videoLink.isNotBlank()) {
            videoPlayerDelegate.load(slide.videoLink, true, true)
        } else {
            videoPlayerDelegate.stop()
            startSession()
        }
    }

    private fun startSession() {
        mutableSkipVisible.value = true
        session = viewModelScope.launch {
            delay(SLIDE_DURATION_MS)
            goToNextSlide(true)
        }
    }

    /**
     * The next slide, or the end of the onboarding after the last one. [byTimer] tells whether the
     * slide's time ran out (false: the user asked for it).
     */
    fun goToNextSlide(byTimer: Boolean) {
        val next = mutablePageIndex.value + 1
        if (next < slideItems.size) showSlide(next) else finish()
    }

    /**
     * Ends the onboarding (skip or after the last slide): it counts as shown from now on.
     */
    fun finish() {
        if (finished) return
        finished = true
        session.cancel()
        videoPlayerDelegate.stop()
        onboardingPreferences.setOnboardingWasShown(true)
        navigator.openMain()
    }

    override fun onCleared() {
        session.cancel()
        videoPlayerDelegate.clearObservers()
        videoPlayerDelegate.stop()
    }

    companion object {
        const val SLIDE_DURATION_MS = 7_000L

        private val SLIDES = listOf(
            Triple(R.string.onboarding__slide_header_1, R.string.onboarding__slide_video_1, R.string.onboarding__slide_preview_1),
            Triple(R.string.onboarding__slide_header_2, R.string.onboarding__slide_video_2, R.string.onboarding__slide_preview_2),
            Triple(R.string.onboarding__slide_header_3, R.string.onboarding__slide_video_3, R.string.onboarding__slide_preview_3),
        )
    }
}

/** The slide's header, as the header switch reads it. */
internal val UiOnboarding.text: String
    get() = header
