package ru.valnovia.apps.viju

/**
 * The quiz's navigator over the screen's router: the passed flag and the result go to the quiz
 * preferences, leaving the quiz (skipped or finished) opens the tab shell in its place.
 */
class QuizFlowNavigator(
    private val router: VideoListView,
    private val preferences: QuizPreferencesSource,
    private val requestFactory: RequestFactory,
) : QuizNavigator {

    override fun submit(shown: Boolean) {
        preferences.setOnboardingShown(shown)
    }

    override fun save(result: QuizEndEvent) {
        preferences.saveFilters(result)
    }

    override fun exit() {
        router.showVideo(requestFactory.showFavorites())
    }
}
