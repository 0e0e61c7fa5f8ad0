/*
 * Caches a lazily read argument for a property delegate and drops the cache when the owner is
 * destroyed for good. The first getValue asks the subclass for the lifecycle and registers itself
 * as an observer unless that lifecycle is already destroyed, then stores getArgument's result.
 * onDestroy keeps the value across configuration changes and otherwise clears it with a task
 * posted to the main thread.
 */
package ru.vellanix.apps.tv1000play.utils.fragment.arguments.ktx

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal abstract class ArgumentProperty<T, V : Any?> : ReadOnlyProperty<T, V>, DefaultLifecycleObserver {

    private var value: V? = null

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        // A null value counts as not cached, so a nullable argument that reads as null is read
        // again on every access.
        return value ?: run {
            val lifecycle = getLifecycle(thisRef)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                lifecycle?.addObserver(this)
            }
            getArgument(thisRef).also { value = it }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val activity = when (owner) {
            is Activity -> owner
            else -> (owner as Fragment).requireActivity()
        }
        if (!activity.isChangingConfigurations) {
            mainHandler.post { value = null }
        }
    }

    abstract fun getLifecycle(thisRef: T): Lifecycle?

    abstract fun getArgument(thisRef: T): V

    private companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
