/*
 * Turns a screen's scope arguments into a DataProvider whose store is a change e-mail view model.
 * invoke pulls the router and the screen arguments out of the arguments and hands them, with the
 * application's base component, to a private Component. The Component builds the view model from
 * the base component's providers.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication
import ru.valnovia.apps.viju.ChangeEmailViewModel.ChangeEmailArgs

/**
 * Builds the change e-mail screen component, registered under DataProvider.
 * Screen arguments: router at 0, ChangeEmailArgs at 1. Members are built on first use from ComponentBase.
 */
class DataProviderFactory(private val application: ProductXApplication) : (ScopeArguments) -> DataProvider {
    override fun invoke(args: ScopeArguments): DataProvider {
        val router: VideoListView = args.elementAt(0, VideoListView::class)
        val params: ChangeEmailArgs = args.elementAt(1, ChangeEmailArgs::class)
        return Component(application.component, router, params)
    }

    private class Component(
        private val c: ComponentBase,
        private val screenRouter: VideoListView,
        private val params: ChangeEmailArgs,
    ) : DataProvider {
        /**
         * By lazy, the view model is built on the first read of store. Every later read returns
         * that same instance, so it keeps its state.
         */
        private val model: ChangeEmailViewModel by lazy {
            ChangeEmailViewModel(
                params,
                c.provideUserAuthApi(),
                RouterResources(c.resourcesProvider(), screenRouter),
                c.provideValidator(),
                c.provideUserProvider(),
                c.provideAnalytics(),
                c.provideUserDelegate(),
            )
        }
        override val store: ChangeEmailViewModel get() = model
    }
}
