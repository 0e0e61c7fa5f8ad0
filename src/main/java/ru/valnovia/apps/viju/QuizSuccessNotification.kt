package ru.valnovia.apps.viju

/**
 * A notification event when the user passes the quiz.
 */
internal class QuizSuccessNotification : BaseEvent(
    name = "Quiz_success_notification",
    category = "Quiz",
) {
    /**
     * The name and category are fixed, so one shared instance is reused for every send.
     */
    companion object {
        /**
         * A notification event instance.
         */
        val instance = QuizSuccessNotification()
    }
}
