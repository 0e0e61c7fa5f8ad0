/*
 * Builds a purchase component from the application component, destructuring the scope arguments
 * into a router and offer params for the builder.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

class RouterFactoryProvider(
  private val application: ProductXApplication
) : (ScopeArguments) -> AppComponent.PurchaseComponent {
  override operator fun invoke(parameters: ScopeArguments) : AppComponent.PurchaseComponent {
    val (router: VideoListView,
      factory: OfferViewModel.OfferParams) = parameters
    return application.component.purchaseBuilder()
      .router(router)
      .params(factory)
      .build()
  }
}
