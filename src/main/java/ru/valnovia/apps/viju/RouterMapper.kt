/*
 * Koin factory that builds a PinComponentImpl. The first parameter must be a VideoListView, and it
 * is passed as the router together with the application's builder context and ViewModelModule(26).
 */
package ru.valnovia.apps.viju

import org.koin.core.parameter.ParametersHolder
import ru.vellanix.apps.tv1000play.ProductXApplication

class RouterMapper(private val application: ProductXApplication) : (ParametersHolder) -> DaggerAppComponent.PinComponentImpl {

    override fun invoke(parameters: ParametersHolder): DaggerAppComponent.PinComponentImpl {
        val (router: VideoListView) = parameters
        val builder = application.component.createPinBuilder2() as DaggerAppComponent.PinBuilderImpl
        return DaggerAppComponent.PinComponentImpl(builder.appContext, ViewModelModule(26), router)
    }
}
