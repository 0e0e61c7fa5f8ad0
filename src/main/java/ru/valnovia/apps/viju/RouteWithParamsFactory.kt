/*
 * Builds the catalog component from Koin parameters: a Router at position 0 and tape view-model
 * params at position 1. Callers must pass them in that order. It also uses the app component
 * reached through the application's geo builder, plus fixed module instances.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication
import org.koin.core.parameter.ParametersHolder

class RouteWithParamsFactory(private val application: ProductXApplication)
    : (ParametersHolder) -> AppComponent.CatalogComponent {

    override fun invoke(parameters: ParametersHolder): AppComponent.CatalogComponent {
        val router = parameters.elementAt<Router>(0, Router::class)
        val params = parameters.elementAt<KinomsTapeViewModel.Params>(
                1,
                KinomsTapeViewModel.Params::class
        )
        val component = application.getComponent()
        // The builder is cast to GeoBuilder; any other type throws ClassCastException.
        val appComponent = component.createGeoBuilder() as AppComponent.GeoBuilder

        return AppComponent.CatalogComponent(
                appComponent.appComponent,
                Intrinsics(21),
                MyCollectionHost(4),
                ContentModule(17),
                MyCollectionHost(0),
                AppModule2(15),
                SearchModule(0),
                Intrinsics(29),
                GridConfig(6),
                router,
                params
        )
    }
}
