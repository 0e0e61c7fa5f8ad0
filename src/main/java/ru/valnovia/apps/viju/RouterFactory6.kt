/*
 * Builds the chat component from a Router at Koin parameter position 0, the app component reached
 * through the application's rating builder, and two AppModule instances.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication
import org.koin.core.parameter.ParametersHolder

class RouterFactory6(private val application: ProductXApplication)
    : (ParametersHolder) -> AppComponent.ChatComponent {

    override fun invoke(parameters: ParametersHolder): AppComponent.ChatComponent {
        val router = parameters.elementAt<Router>(0, Router::class)
        val component = application.getComponent()
        // A builder of another type throws ClassCastException here.
        val appComponent = component.createRatingBuilder() as AppComponent.RatingBuilder
        return AppComponent.ChatComponent(
                appComponent.appComponent,
                AppModule(17),
                AppModule(18),
                router
        )
    }
}
