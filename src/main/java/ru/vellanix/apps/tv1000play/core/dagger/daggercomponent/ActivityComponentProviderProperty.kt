/*
 * Binds the shared component delegate to an activity. The activity's lifecycle drives removal on
 * destroy, and its application supplies the component container.
 */
package ru.vellanix.apps.tv1000play.core.dagger.daggercomponent

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import ru.valnovia.apps.viju.AppComponentBase
import ru.valnovia.apps.viju.ScopeArguments
import kotlin.reflect.KClass

/**
 * Uses the default of not retaining across configuration changes, so removal is posted only when a
 * destroy is not a configuration change.
 */
class ActivityComponentProviderProperty<V : AppComponentBase>(
    componentClass: KClass<V>,
    valueHolder: Lazy<ScopeArguments?>,
) : ComponentProviderProperty<ComponentActivity, V>(componentClass, valueHolder) {

    override fun provideLifecycle(thisRef: ComponentActivity): Lifecycle = thisRef.lifecycle

    override fun provideApplication(thisRef: ComponentActivity): Application {
        return thisRef.application
    }
}
