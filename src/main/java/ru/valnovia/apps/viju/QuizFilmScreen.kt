package ru.valnovia.apps.viju

/**
 * Shared analytics event; the name and category strings are sent unchanged.
 */
object QuizFilmScreen : BaseEvent(
    name = "Quiz_film",
    category = "Quiz",
) {
    /** The shared instance itself. */
    val instance: QuizFilmScreen get() = this
}
