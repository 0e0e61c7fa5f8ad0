/*
 * Resolves a screen-scoped component by taking its factory from the application's component
 * container and asking that factory for the component under a per-screen tag with scope arguments.
 * Subclasses supply the owner's lifecycle and application. The first read caches the factory and
 * starts observing the owner's lifecycle. On destroy, a removal task for the same tag is posted to
 * the main thread unless a configuration change keeps the component.
 */
package ru.vellanix.apps.tv1000play.core.dagger.daggercomponent

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import ru.valnovia.apps.viju.AppComponentBase
import ru.valnovia.apps.viju.ComponentContainerProvider
import ru.valnovia.apps.viju.ComponentFactory
import ru.valnovia.apps.viju.ComponentRemovalTask
import ru.valnovia.apps.viju.get
import ru.valnovia.apps.viju.ScopeArguments
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Property delegate that caches a component factory taken from the application's container
 * and schedules removal of the screen's component when its owner is destroyed.
 */
abstract class ComponentProviderProperty<T, V : AppComponentBase> constructor(
    val componentClass: KClass<V>,
    val valueHolder: Lazy<ScopeArguments?>,
    val retainAcrossConfig: Boolean = false
) : ReadOnlyProperty<T, V>, DefaultLifecycleObserver {

    private companion object {
        const val SCREEN_TAG_KEY = "screen_tag_key"
        val mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Set on the first read and reused afterwards, and lifecycle observation is registered only on
     * that first read.
     */
    internal var cachedComponent: ComponentFactory<out AppComponentBase>? = null

    override operator fun getValue(thisRef: T, property: KProperty<*>): V {
        // Absent arguments become a fresh empty ScopeArguments, and the tag and arguments are
        // recomputed on every read even though the factory is cached.
        val value = valueHolder.value ?: ScopeArguments()
        val component: ComponentFactory<*>
        if (cachedComponent == null) {
            val lifecycle = provideLifecycle(thisRef)
            // A null lifecycle also passes this check, but the safe call then adds no observer.
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                lifecycle?.addObserver(this)
            }
            val application = provideApplication(thisRef)
                ?: throw IllegalStateException("Application must not be null")
            val componentCommutator = (application as? ComponentContainerProvider)?.componentContainer
                ?: throw IllegalStateException("Application must implement [${ComponentContainerProvider::class.java.name}]")
            val c = componentCommutator.components[componentClass]
                ?: throw IllegalStateException("The component must be registered in [${ComponentContainerProvider::class.java.name}],which is implemented in Application")
            cachedComponent = c
            component = c
        } else {
            component = cachedComponent!!
        }
        // The unchecked cast relies on the container mapping componentClass to a factory that
        // produces V.
        return component.get(screenTag(thisRef), value) as V
    }

    abstract fun provideLifecycle(thisRef: T): Lifecycle?

    abstract fun provideApplication(thisRef: T): Application?

    private fun <T> screenTag(thisRef: T): String {
        return when (thisRef) {
            is Fragment -> {
                thisRef.arguments?.getString(SCREEN_TAG_KEY) ?: thisRef.toString()
            }
            is Activity -> {
                thisRef.intent.getStringExtra(SCREEN_TAG_KEY) ?: thisRef.toString()
            }
            else -> {
                thisRef.toString()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val fragment = (owner as? Fragment)?.let {
            it.parentFragmentManager.findFragmentByTag(it.tag)
        }
        val isRemovable = fragment == null
        val activity = when (owner) {
            is Activity -> owner
            else -> (owner as Fragment).requireActivity()
        }
        // Outside a configuration change, removal is always posted. During one, it is posted only
        // if retainAcrossConfig is set and the fragment is no longer found by its tag. An activity
        // owner always counts as removable because its fragment lookup is null.
        if ((retainAcrossConfig && isRemovable) || !activity.isChangingConfigurations) {
            mainHandler.post(ComponentRemovalTask(this, screenTag(owner)))
        }
    }
}
