/*
 * Builds a screen component from scoped arguments. The router comes from argument 0 and the genre
 * parameters from argument 1, and both are combined with a screen builder taken from the
 * application's component.
 */
package ru.valnovia.apps.viju

import java.util.Objects

import ru.vellanix.apps.tv1000play.ProductXApplication

class RouteFactory2(val application: ProductXApplication) : LambdaBase(1), OneArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val args = p1 as ScopeArguments
        val router = DestructuringHelper.getArgument(args, "\$dstr\$router\$params", VideoListView::class.java, 0)
        val params = args.get(1, GenresViewModel.Params::class)
        // The cast requires the component to return an AppComponentImpl.ScreenBuilder. The null
        // checks then make a missing builder, router or params throw NullPointerException before
        // the component is built.
        val screenBuilder = application.component.createScreenBuilder() as AppComponentImpl.ScreenBuilder
        Objects.requireNonNull(screenBuilder)
        Objects.requireNonNull(router)
        Objects.requireNonNull(params)
        return AppComponentImpl.ScreenComponent(screenBuilder.module, CollectionModule(29), GridConfig(8), MyCollectionHost(2), router, params, null)
    }
}
