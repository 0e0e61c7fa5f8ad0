/*
 * Koin factory that builds a Dagger image component from one positional parameter and the
 * application's component graph.
 */
package ru.valnovia.apps.viju

import java.util.Objects
import org.koin.core.parameter.ParametersHolder
import ru.vellanix.apps.tv1000play.ProductXApplication
import ru.valnovia.apps.viju.DaggerAppComponent.ImageComponent
import ru.valnovia.apps.viju.DaggerAppComponent.PurchaseComponent

class CreateRouterComponent(application: ProductXApplication) : (ParametersHolder) -> ImageComponent {
    private final val application: ProductXApplication

    init {
        this.application = application
    }

    /**
     * Only the first parameter, the view, is read; requireNonNull makes a null view throw
     * NullPointerException.
     */
    override fun invoke(p1: ParametersHolder): ImageComponent {
        val router: VideoListView = p1.component1()
        val purchaseComponent: PurchaseComponent =
            application.appComponent.purchaseComponentFactory() as PurchaseComponent
        Objects.requireNonNull(router)
        return ImageComponent(
            purchaseComponent.appComponent,
            NewXxhash3(23),
            ContentModule(15),
            SearchModule(2),
            router,
            null
        )
    }
}
