package ru.valnovia.apps.viju

/**
 * The settings of the onboarding quiz: whether it was shown, and its result.
 */
interface QuizPreferencesSource {
    fun setOnboardingShown(shown: Boolean)
    fun saveFilters(quizEndInfo: QuizEndEvent?)
    fun loadFilters(): QuizEndEvent?
    fun isOnboardingShown(): Boolean
}
