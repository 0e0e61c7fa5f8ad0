package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.ViewGroup

internal class BindingInflaterFunction(private val bindingClass: Class<*>, private val container: ViewGroup, private val attachToParent: Boolean) : Function1<ViewGroup, Any> {

    /**
     * The view is inflated into viewGroup, but the LayoutInflater comes from container's context.
     */
    override fun invoke(viewGroup: ViewGroup): Any {
        val bindMethod = ViewBindingCache.getInflater(bindingClass)
        val layoutInflater = LayoutInflater.from(container.context)
        return bindMethod.inflate(layoutInflater, viewGroup, attachToParent)
    }
}
