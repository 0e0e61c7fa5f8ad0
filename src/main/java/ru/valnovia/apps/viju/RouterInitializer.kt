/*
 * A one-argument function that builds AppComponent.ThemeComponent from scope arguments. It casts
 * the first destructured value to VideoListView and the second to CatalogViewModel.Params. It gets
 * the app component through the chat builder that the application's component creates.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

class RouterInitializer(@JvmField val application: ProductXApplication) : LambdaBase(1), OneArgFunction<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any {
        val arguments = p1 as ScopeArguments
        val router = DestructuringHelper.extract(arguments, "\$dstr\$router\$params", VideoListView::class.java, 0) as VideoListView
        val params = arguments.get(1, ClassReference2.get(CatalogViewModel.Params::class.java)) as CatalogViewModel.Params
        val builder = application.component.createChatBuilder() as AppComponent.ChatBuilder
        requireNotNull(builder)
        requireNotNull(router)
        requireNotNull(params)
        return AppComponent.ThemeComponent(builder.appComponent, ContentModule(10), SearchModule(0), ComponentModule(29), GridConfig(6), MyCollectionHost(0), router, params, null)
    }
}
