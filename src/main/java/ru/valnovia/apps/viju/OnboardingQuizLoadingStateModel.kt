package ru.valnovia.apps.viju

/**
 * The quiz's states under the names of its finish step.
 */
object OnboardingQuizLoadingStateModel {
    /** The quiz was passed: its content stays shown while it finishes. */
    val Success: ContentState get() = ContentState.Content
}
