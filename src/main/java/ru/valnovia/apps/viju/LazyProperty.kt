/*
 * A property delegate that builds a view binding from its owner on the first read and returns that
 * same instance on every later read.
 */
package ru.valnovia.apps.viju

import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

open class LazyProperty<Source, T : ViewBinding>(private val initializer: (Source) -> T) : ReadOnlyProperty<Source, T> {
    /**
     * Set only in getValue and never cleared, so one delegate instance keeps the first binding it
     * built.
     */
    private var value: T? = null

    override fun getValue(thisRef: Source, property: KProperty<*>): T {
        var binding = value

        if (binding == null) {
            binding = initializer(thisRef)
            value = binding
        }
        return binding
    }
}
