package ru.valnovia.apps.viju

/**
 * The quiz's navigator over the screen's router: the passed flag and the result go to the quiz
 * preferences, leaving closes the quiz screen.
 */
class QuizFlowNavigator(
    private val router: VideoListView,
    private val preferences: QuizPreferencesSource,
) : QuizNavigator {

    override fun submit(shown: Boolean) {
        preferences.setOnboardingShown(shown)
    }

    override fun save(result: QuizEndEvent) {
        preferences.saveFilters(result)
    }

    override fun exit() {
        router.onBack()
    }
}
