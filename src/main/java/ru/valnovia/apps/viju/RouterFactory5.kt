/*
 * Builds an offline component from the application's offline builder, fixed module instances and
 * the Router read as argument 0. A value that is not a Router makes the cast fail.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

class RouterFactory5(private val application: ProductXApplication) : OneArgFunction<ScopeArguments, Any> {

    override fun invoke(p1: ScopeArguments): Any {
        val router = p1.get(0, Router::class) as Router
        val builder = application.component.createOfflineBuilder() as DaggerAppComponent.OfflineBuilder
        return DaggerAppComponent.OfflineComponentImpl(
            builder.appComponent,
            ScreenModule(21),
            DataModule(4),
            ResourcesModule(17),
            DataModule(0),
            CacheModule(0),
            UtilsModule(29),
            MediaModule(6),
            router,
        )
    }
}
