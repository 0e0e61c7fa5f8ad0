/*
 * A read-only property delegate that always returns the single binding it was given, whatever
 * owner or property it is read from.
 */
package ru.valnovia.apps.viju

import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

open class ViewBindingDelegate<R : Any, T : ViewBinding>(
    private val viewBinding: T
) : ReadOnlyProperty<R, T> {

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        return viewBinding
    }
}
