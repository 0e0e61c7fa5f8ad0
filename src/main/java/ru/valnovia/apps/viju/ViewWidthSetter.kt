/*
 * Sets the view's layout width to the given value and assigns the layout params back, so that the
 * view lays itself out again.
 */
package ru.valnovia.apps.viju

import android.view.View

/**
 * A view width setter.
 */
internal class ViewWidthSetter(private val view: View) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        view.layoutParams = view.layoutParams.apply { width = p1 }
    }
}
