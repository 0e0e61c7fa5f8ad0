/*
 * Builds a channel component by taking the router at position 0 from the scope arguments. The
 * router is passed to the builder together with a new content module, grid config and collection
 * host.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

class RouterFactoryLambda(private val application: ProductXApplication) : (ScopeArguments) -> AppComponent.ChannelComponent {
    override fun invoke(scope: ScopeArguments): AppComponent.ChannelComponent {
        val router = DestructuringHelper.get(scope, "\$dstr\$router", VideoListView::class.java, 0) as VideoListView?
        return application.component.createReminderBuilder().module(ContentModule()).grid(GridConfig()).collectionHost(MyCollectionHost()).router(router!!).build()
    }
}
