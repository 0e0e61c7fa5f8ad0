package ru.valnovia.apps.viju

/**
 * Closes a step of the onboarding quiz and records that the quiz was completed.
 */
interface QuizRouter {
    fun dismiss()
    fun setCompleted(completed: Boolean)
}
