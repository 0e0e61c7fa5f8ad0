/*
 * Koin calls this factory to build an AnalyticsComponent from one positional parameter, a
 * VideoListView at index 0.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication
import org.koin.core.parameter.ParametersHolder

class RouterFactory2 (private val application: ProductXApplication)  : Function1<ParametersHolder, AppComponent.AnalyticsComponent> {
    override fun invoke(
        parameters: ParametersHolder,
    ): AppComponent.AnalyticsComponent {
        val router: VideoListView = parameters.a(0, VideoListView::class)
        // The as cast throws ClassCastException if component() returns any other factory type.
        val factory = application.getComponent().component() as AppComponent.AnalyticsComponentFactory

        return AppComponent.AnalyticsComponent(
            factory.appComponent,
            rn3(5),
            mw0(28),
            ka3(25),
            router,
        )
    }
}
