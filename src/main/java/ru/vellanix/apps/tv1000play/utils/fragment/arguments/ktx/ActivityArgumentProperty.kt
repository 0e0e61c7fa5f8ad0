/*
 * Gives ArgumentProperty a ComponentActivity's lifecycle, casting the receiver, so the cached
 * value is cleared once that activity is destroyed outside a configuration change.
 */
package ru.vellanix.apps.tv1000play.utils.fragment.arguments.ktx

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle

internal class ActivityArgumentProperty<V> : ArgumentProperty<Any, V>() {

    override fun getLifecycle(thisRef: Any): Lifecycle = (thisRef as ComponentActivity).lifecycle

    override fun getArgument(thisRef: Any): V {
        (thisRef as ComponentActivity).intent
        // Reading arguments from an activity is not supported.
        throw NullPointerException()
    }
}
