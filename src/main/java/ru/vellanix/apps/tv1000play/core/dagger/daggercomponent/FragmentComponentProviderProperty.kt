/*
 * Binds the shared component delegate to a fragment and lets the caller choose whether a
 * configuration-change destroy still removes the component once the fragment is no longer found by
 * its tag.
 */
package ru.vellanix.apps.tv1000play.core.dagger.daggercomponent

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import ru.valnovia.apps.viju.AppComponentBase
import ru.valnovia.apps.viju.ScopeArguments
import kotlin.reflect.KClass

class FragmentComponentProviderProperty<V : AppComponentBase>(
    componentClass: KClass<V>,
    valueHolder: Lazy<ScopeArguments?>,
    retainAcrossConfig: Boolean,
) : ComponentProviderProperty<Fragment, V>(componentClass, valueHolder, retainAcrossConfig) {

    override fun provideLifecycle(thisRef: Fragment): Lifecycle = thisRef.lifecycle

    /**
     * This is null while the fragment has no activity, which makes getValue throw
     * IllegalStateException.
     */
    override fun provideApplication(thisRef: Fragment): Application? {
        return thisRef.activity?.application
    }
}
