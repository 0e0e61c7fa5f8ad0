/*
 * Koin factory that builds a Dagger details component from four positional parameters and the
 * application's component graph.
 */
package ru.valnovia.apps.viju

import java.util.Objects
import org.koin.core.parameter.ParametersHolder
import ru.vellanix.apps.tv1000play.ProductXApplication
import ru.valnovia.apps.viju.DaggerAppComponent.DetailsComponent
import ru.valnovia.apps.viju.DaggerAppComponent.DetailsComponentFactory

class CreateDetailsRouter(application: ProductXApplication) : (ParametersHolder) -> DetailsComponent {
    private final val application: ProductXApplication

    init {
        this.application = application
    }

    /**
     * Parameters are read by position: view, tab params, repository, then callback handler, so
     * callers must pass them in that order.
     */
    override fun invoke(p1: ParametersHolder): DetailsComponent {
        val router: VideoListView = p1.component1()
        val params: TabContentItemViewModel.Params = p1.component2()
        val dataSource: VideoContentRepository = p1.component3()
        val callbackHandler: CallbackHandler = p1.component4()
        val comp: DetailsComponentFactory =
            application.appComponent.detailsComponentFactory() as DetailsComponentFactory
        // Throws NullPointerException for any missing parameter before the component is built.
        Objects.requireNonNull(router)
        Objects.requireNonNull(params)
        Objects.requireNonNull(dataSource)
        Objects.requireNonNull(callbackHandler)
        // The component takes the app component from the details factory; the final argument is
        // passed as null.
        return DetailsComponent(comp.appComponent, AppModule2(14), router, params, dataSource, callbackHandler, null)
    }
}
