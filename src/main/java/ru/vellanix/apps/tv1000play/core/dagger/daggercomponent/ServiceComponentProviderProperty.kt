/*
 * Binds the shared component delegate to a service, which supplies its application but no
 * lifecycle.
 */
package ru.vellanix.apps.tv1000play.core.dagger.daggercomponent

import android.app.Application
import android.app.Service
import androidx.lifecycle.Lifecycle
import ru.valnovia.apps.viju.AppComponentBase
import ru.valnovia.apps.viju.ScopeArguments
import kotlin.reflect.KClass

class ServiceComponentProviderProperty<V : AppComponentBase>(
    componentClass: KClass<V>,
    valueHolder: Lazy<ScopeArguments?>,
) : ComponentProviderProperty<Service, V>(componentClass, valueHolder) {

    /**
     * Without a lifecycle no observer is registered, so this delegate never runs onDestroy and
     * never posts removal for a service.
     */
    override fun provideLifecycle(thisRef: Service): Lifecycle? {
        return null
    }

    override fun provideApplication(thisRef: Service): Application? {
        return thisRef.application
    }
}
