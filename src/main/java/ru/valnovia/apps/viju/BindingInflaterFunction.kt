/*
 * Inflates a ViewBinding of the given class into the parent passed to invoke, using a
 * LayoutInflater built from the stored container's context rather than from that parent's context.
 */
package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

internal class BindingInflaterFunction<T : ViewBinding>(private val bindingClass: Class<T>, private val container: ViewGroup, private val attachToParent: Boolean) : Function1<ViewGroup, T> {

    override fun invoke(viewGroup: ViewGroup): T {
        val bindMethod = ViewBindingCache.getInflater(bindingClass)
        val layoutInflater = LayoutInflater.from(container.context)
        return bindMethod.inflate(layoutInflater, viewGroup, attachToParent)
    }
}
