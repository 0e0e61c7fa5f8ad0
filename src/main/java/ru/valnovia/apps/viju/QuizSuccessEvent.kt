package ru.valnovia.apps.viju

/**
 * Single shared instance; name and category are fixed strings.
 */
object QuizSuccessEvent : BaseEvent(name = "Quiz_success", category = "Quiz") {
    /** The shared instance itself. */
    val instance: QuizSuccessEvent get() = this
}
