package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the quiz content step (QuizOnboardingContentComponent) component, registered under Dependencies.
 * Screen arguments: router at 0, GenresViewModel.Params at 1. Members are built on first use from ComponentBase.
 */
internal class DependenciesFactory(private val application: ProductXApplication) : (ScopeArguments) -> AppComponentBase {
    override fun invoke(args: ScopeArguments): AppComponentBase {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        val params: GenresViewModel.Params = args.elementAt(1, GenresViewModel.Params::class)
        return Component(application.component, router, params)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
        private val params: GenresViewModel.Params,
    ) : Dependencies, AppComponentBase {
        private val model: GenresViewModel by lazy {
            GenresViewModel(
                params,
                c.provideGenresRepository(),
                c.provideQuizNavigator(screenRouter),
                c.provideAnalytics(),
                c.provideQuizRouter(screenRouter),
            )
        }
        override fun getNavigation(): GenresViewModel = model
        override fun getImageLoader(): ViewHolderFactory = c.provideViewHolderFactory()
        override val strings: ResourcesProvider get() = c.resourcesProvider()
    }
}
