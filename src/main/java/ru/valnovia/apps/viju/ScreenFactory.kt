/*
 * Builds a device subcomponent by taking the app component from the application's device component
 * factory. That app component and fixed module instances go into a DeviceComponentImpl, and both
 * are wrapped in DeviceSubcomponentImpl.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ProductXApplication

class ScreenRouteFactory(private val app: ProductXApplication) : Function1<ScopeArguments, Any> {
    override fun invoke(it: ScopeArguments): Any {
        // The cast assumes this concrete factory type; any other throws ClassCastException.
        val factory = app.component.createDeviceComponent() as DaggerAppComponent.DeviceComponentFactoryImpl
        val appComponent = factory.appComponent
        val deviceComponent =
            DaggerAppComponent.DeviceComponentImpl(appComponent, mw0(15), MyCollectionHost(1), AppModule2(16))
        return DaggerAppComponent.DeviceSubcomponentImpl(appComponent, deviceComponent)
    }
}
