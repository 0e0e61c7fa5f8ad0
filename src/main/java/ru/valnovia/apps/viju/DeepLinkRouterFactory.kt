/*
 * Koin calls this factory to build an AdComponent from two positional parameters: a VideoListView
 * at index 0 and PasswordViewModel.Args at index 1. The app component comes from the application's
 * ad component factory.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication
import org.koin.core.parameter.ParametersHolder

class DeepLinkRouterFactory(private val application: ProductXApplication) : Function1<ParametersHolder, AppComponent.AdComponent> {
    override fun invoke(
        parameters: ParametersHolder,
    ): AppComponent.AdComponent {
        val router: VideoListView = parameters.a(0, VideoListView::class)
        val params: PasswordViewModel.Args = parameters.a(1, PasswordViewModel.Args::class)
        // The as cast throws ClassCastException if adComponentFactory returns any other factory
        // type.
        val factory = application.getComponent().adComponentFactory() as AppComponent.AdComponentFactory

        return AppComponent.AdComponent(
            factory.appComponent,
            ka3(24),
            a31(18),
            hj2(0),
            ju0(15),
            hj2(4),
            oi0(17),
            router,
            params,
        )
    }
}
