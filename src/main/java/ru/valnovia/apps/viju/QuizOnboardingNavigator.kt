package ru.valnovia.apps.viju

/**
 * Closes a step of the onboarding quiz and records that the quiz was completed.
 */
interface QuizOnboardingNavigator {
    fun dismiss()
    fun setCompleted(completed: Boolean)
}

/** The quiz view model's name for it. */
typealias QuizRouter = QuizOnboardingNavigator
