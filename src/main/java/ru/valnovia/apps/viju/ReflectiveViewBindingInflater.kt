package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

/**
 * Calls a binding class's static inflate method. [kind] 0 is inflate(LayoutInflater, ViewGroup,
 * Boolean); kind 1 is inflate(LayoutInflater, ViewGroup), which bindings of merge layouts have and
 * which always attaches to the parent.
 */
class ReflectiveViewBindingInflater<T : ViewBinding>(
    private val inflateMethod: Method,
    private val kind: Int
) : ViewBindingInflater<T> {

    @Suppress("UNCHECKED_CAST")
    override fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): T =
        when (kind) {
            0 -> inflateMethod.invoke(null, layoutInflater, parent, attachToParent) as T
            else -> {
                // A merge layout has no root of its own, so it needs the parent to attach to.
                requireNotNull(parent) { "A parent is required to inflate a merge layout" }
                inflateMethod.invoke(null, layoutInflater, parent) as T
            }
        }
}
