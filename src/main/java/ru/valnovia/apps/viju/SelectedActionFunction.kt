/*
 * Passes a quiz item and its selected flag to the controller's selectedAction.
 */
package ru.valnovia.apps.viju

class SelectedActionFunction(
    private val receiver: MultiSelectController,
) : TwoArgFunction<QuizItem, Boolean, Unit> {
    override fun invoke(
        quiz: QuizItem,
        selected: Boolean,
    ) {
        receiver.selectedAction(quiz, selected)
    }
}
