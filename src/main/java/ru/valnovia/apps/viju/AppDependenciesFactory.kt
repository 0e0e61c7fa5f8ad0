package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * Builds the season / episode selection (SeasonInjector) component, registered under AppDependencies.
 * Screen arguments: router at 0. Members are built on first use from ComponentBase.
 */
class AppDependenciesFactory(private val application: ProductXApplication) : (ScopeArguments) -> AppDependencies {
    override fun invoke(args: ScopeArguments): AppDependencies {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        return Component(application.component, router)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
    ) : AppDependencies {
        override fun getAppConfig(): AppConfig? = c.provideAppConfig()
        override fun getResourcesProvider(): ResourcesProvider? = c.resourcesProvider()
        override fun getImageLoader(): ImageLoader? = c.provideImageLoader()
    }
}
