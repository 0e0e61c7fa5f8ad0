/*
 * Callback for a loaded drawable that turns on the view model's skip flag, but only when the
 * session is not active.
 */
package ru.valnovia.apps.viju

import android.graphics.drawable.Drawable

internal class DrawableReadyHandler(private val fragment: PagerController) : (Drawable) -> Unit {

    override fun invoke(drawable: Drawable) {
        val viewModel = fragment.viewModel
        if (!viewModel.session.isActive) {
            viewModel.mutableSkipVisible.set(true)
        }
    }
}
