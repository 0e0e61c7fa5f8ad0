package ru.valnovia.apps.viju

/**
 * State of the genre quiz onboarding screen.
 */
sealed class QuizState {
    object Loading : QuizState()
    object Content : QuizState()
    object Error : QuizState()
    object Finished : QuizState()
}
