package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the season / episode selection (SeasonInjector) component, registered under AppDependencies.
 * Screen arguments: router at 0, SeasonViewModel.Args at 1. Members are built on first use from ComponentBase.
 */
class AppDependenciesFactory(private val application: ProductXApplication) : (ScopeArguments) -> AppDependencies {
    override fun invoke(args: ScopeArguments): AppDependencies {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        val seasonArgs: SeasonViewModel.Args = args.elementAt(1, SeasonViewModel.Args::class)
        return Component(application.component, router, seasonArgs)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
        private val seasonArgs: SeasonViewModel.Args,
    ) : AppDependencies {
        private val model: SeasonViewModel by lazy {
            SeasonViewModel(
                seasonArgs,
                c.provideSerialRepository(),
                c.provideUserRepository(),
                c.providePlayerNavigator(screenRouter),
            )
        }
        // The season screen's view model (read by the fragment as viewModelProvider).
        override fun getAppConfig(): SeasonViewModel? = model
        override fun getResourcesProvider(): ResourcesProvider? = c.resourcesProvider()
        override fun getImageLoader(): ImageLoader? = c.provideImageLoader()
    }
}
