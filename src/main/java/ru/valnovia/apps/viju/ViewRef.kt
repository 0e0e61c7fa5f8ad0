package ru.valnovia.apps.viju

import android.view.View
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds a view found after construction. Reading it before it is set throws.
 */
class ViewRef<T : View> : ReadWriteProperty<Any?, T> {

    private var view: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        view ?: throw IllegalStateException("View ${property.name} is not set")

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        view = value
    }
}
