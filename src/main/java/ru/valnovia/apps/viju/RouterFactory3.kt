/*
 * Builds a video subcomponent for a scope. It reads a VideoListView at position 0 and
 * ChangePhoneViewModel.Params at position 1 of the arguments, then passes them, the builder's app
 * component and fixed module instances to VideoComponentImpl.
 */
package ru.valnovia.apps.viju

import java.util.Objects
import ru.vellanix.apps.tv1000play.ProductXApplication

class RouterFactory3(private val app: ProductXApplication) : Function1<ScopeArguments, Any> {
    override fun invoke(parameters: ScopeArguments): Any {
        val router = parameters.elementAt(0, VideoListView::class) as VideoListView
        val params = parameters.elementAt(1, ChangePhoneViewModel.Params::class) as ChangePhoneViewModel.Params
        // The cast assumes the component returns VideoBuilderImpl; anything else throws
        // ClassCastException.
        val builder = app.component.createVideoBuilder() as DaggerAppComponent.VideoBuilderImpl
        Objects.requireNonNull(builder)
        Objects.requireNonNull(router)
        Objects.requireNonNull(params)
        return DaggerAppComponent.VideoComponentImpl(builder.appComponent, CollectionModule(23), mw0(18), router, params)
    }
}
