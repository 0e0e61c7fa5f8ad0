package ru.valnovia.apps.viju

/**
 * The quiz step's router: dismissing leaves the step, completion is kept in the quiz preferences.
 */
class QuizStepRouter(
    private val router: VideoListView,
    private val preferences: QuizPreferencesSource,
) : QuizRouter {

    override fun dismiss() {
        router.onBack()
    }

    override fun setCompleted(completed: Boolean) {
        preferences.setOnboardingShown(completed)
    }
}
