package ru.valnovia.apps.viju

/**
 * Events of the quiz screens; the name and category strings are sent unchanged.
 */
object QuizEvent {
    /** The continue button of a quiz step was clicked. */
    val CONTINUE_CLICKED = BaseEvent(name = "Quiz_continue", from = "Quiz")
}
