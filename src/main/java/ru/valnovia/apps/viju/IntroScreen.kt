package ru.valnovia.apps.viju

/**
 * The first step of the onboarding quiz: picking genres. The picked genres lead on to the
 * content step (QuizOnboardingScreen).
 */
class IntroScreen : FragmentScope {
    override val fragmentProvider: () -> GenreQuizOnboardingFragment = { GenreQuizOnboardingFragment() }

    override val key: String = "GenreQuizOnboardingFragment"
}
