/*
 * Builds a tracking component from scope arguments. It reads a VideoListView at position 0 and a
 * Params at position 1, then combines them with the application component's factory and a new
 * AppModule.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

internal class TrackingParamsMapper(private val application: ProductXApplication) : Function1<ScopeArguments, AppComponent.TrackingComponent> {
    override fun invoke(args: ScopeArguments): AppComponent.TrackingComponent {
        val router = args.elementAt<VideoListView>(0, VideoListView::class)
        val param = args.elementAt<SubscriptionSuccessViewModel.Params>(1, SubscriptionSuccessViewModel.Params::class)
        // The as cast throws ClassCastException if the factory is not a TrackingComponentFactory.
        val factory = application.getComponent().trackingComponentFactory() as AppComponent.TrackingComponentFactory
        return AppComponent.TrackingComponent(factory.appComponent, AppModule(25), router, param)
    }
}
