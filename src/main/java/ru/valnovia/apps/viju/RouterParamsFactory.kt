package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

class RouterParamsFactory(private val application: ProductXApplication) : OneArgFunction<ScopeArguments, Any> {

    override fun invoke(p1: ScopeArguments): Any {
        // Argument 0 must be a Router and argument 1 a NewPasswordViewModel.SetPasswordArgs. A missing or wrongly
        // typed argument makes the cast throw.
        val router = p1.get(0, Router::class) as Router
        val params = p1.get(1, NewPasswordViewModel.SetPasswordArgs::class) as NewPasswordViewModel.SetPasswordArgs
        val builder = application.component.createFavoritesBuilder() as DaggerAppComponent.FavoritesBuilder
        return DaggerAppComponent.FavoritesComponentImpl(
            builder.appComponent,
            ScreenModule(19),
            ScreenModule(18),
            DataModule(0),
            NavigationModule(15),
            DataModule(4),
            ResourcesModule(17),
            router,
            params,
        )
    }
}
