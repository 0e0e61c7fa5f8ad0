/*
 * Reacts to an image load's outcome by switching two optional views and running a callback. The
 * method taking a GlideException hides the primary view, shows the secondary one and runs onError.
 * The other method hides both views and runs onSuccess. Both return false.
 */
package ru.valnovia.apps.viju

import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

class ImageLoadListener<T>(
    private val primaryView: View? = null,
    private val secondaryView: View? = null,
    private val onSuccess: Function0<Unit> = {},
    private val onError: Function0<Unit> = {}
) : zg3<T> {
    override fun a(p1: GlideException?, p2: Any?, p3: pc4<T>, p4: Boolean): Boolean {
        primaryView?.visibility = visibilityOf(false)
        secondaryView?.visibility = visibilityOf(true)
        // Callback exceptions are swallowed, so the visibility changes stand.
        try {
            onError.invoke()
        } catch (ex: Exception) {
        }
        return false
    }

    override fun b(T: T, p2: Any?, p3: pc4<T>, p4: DataSource, p5: Boolean): Boolean {
        val goneVisibility = visibilityOf(false)
        primaryView?.visibility = goneVisibility
        secondaryView?.visibility = goneVisibility
        try {
            onSuccess.invoke()
        } catch (ex: Exception) {
        }
        return false
    }
}
