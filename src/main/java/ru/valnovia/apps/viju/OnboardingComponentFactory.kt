package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the quiz genre step (QuizOnboardingGenreComponent) component, registered under OnboardingComponent.
 * Screen arguments: router at 0. Members are built on first use from ComponentBase; going on
 * from the genre step opens the content step for the picked genres (QuizGenreStepRouter).
 */
class OnboardingComponentFactory(private val application: ProductXApplication) : (ScopeArguments) -> OnboardingComponent {
    override fun invoke(args: ScopeArguments): OnboardingComponent {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        return Component(application.component, router)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
    ) : OnboardingComponent {
        private val model: GenreQuizViewModel by lazy {
            GenreQuizViewModel(
                c.provideGenresRepository(),
                c.provideQuizNavigator(screenRouter),
                c.provideQuizEventBus(),
                QuizGenreStepRouter(screenRouter, c.provideRequestFactory(), QuizPreferences(c.providePreferencesManager())) {
                    model.getGenres().map { it.id }
                },
            )
        }
        override fun imageLoader(): ImageLoader = c.provideImageLoader()
        override fun resourcesProvider(): ResourcesProvider = c.resourcesProvider()
        override fun viewModelProvider(): GenreQuizViewModel = model
    }
}
