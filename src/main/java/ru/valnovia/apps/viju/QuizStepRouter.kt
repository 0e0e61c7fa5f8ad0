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

/**
 * The genre step's router: going on opens the content step (QuizOnboardingScreen) for the genres
 * picked so far ([pickedGenreIds]); completion is kept in the quiz preferences.
 */
class QuizGenreStepRouter(
    private val router: VideoListView,
    private val requestFactory: RequestFactory,
    private val preferences: QuizPreferencesSource,
    private val pickedGenreIds: () -> List<String>,
) : QuizRouter {

    override fun dismiss() {
        router.updateVideo(requestFactory.showTags(pickedGenreIds()))
    }

    override fun setCompleted(completed: Boolean) {
        preferences.setOnboardingShown(completed)
    }
}
