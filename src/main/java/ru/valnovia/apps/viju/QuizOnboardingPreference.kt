package ru.valnovia.apps.viju

/**
 * The onboarding quiz's way out: it marks the quiz as passed, keeps its result and leaves it.
 */
interface QuizOnboardingPreference {
    fun submit(shown: Boolean)
    fun save(result: QuizEndEvent)
    fun exit()
}

/** The quiz view model's name for it. */
typealias QuizNavigator = QuizOnboardingPreference
