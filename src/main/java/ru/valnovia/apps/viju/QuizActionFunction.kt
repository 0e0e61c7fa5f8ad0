/*
 * Forwards a quiz and its flag to GenresViewModel.selectedAction.
 */
package ru.valnovia.apps.viju

class QuizActionFunction(private val `receiver`: GenresViewModel) : (UiQuiz, Boolean) -> Unit {
    override fun invoke(p1: UiQuiz, p2: Boolean): Unit = receiver.selectedAction(p1, p2)
}
